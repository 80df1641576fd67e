/*
 * Single callback that is handed an untyped result object to parse.
 */
package m_interface;

public interface OnParseListener {
	public void parse(Object result);
}
