/*
 * Receives a PositionEntity from either the onLocationGet or the onRegecodeGet callback.
 */
package m_interface;

import com.talnorix.elinweidian.model.PositionEntity;

public interface OnLocationGetListener {
	public void onLocationGet(PositionEntity positionEntity);

	public void onRegecodeGet(PositionEntity positionEntity);
}
