/*
 * Checks that the main screen's home entries and the marketing management screen start the
 * expected activities, and that the games list hides games that are not visible. Each test signs
 * in an owner and sets up screens with Robolectric. Every tap is checked by reading the next
 * started intent with a component through next(), so any intent not consumed would be seen by the
 * next check. The games test seeds games through MarketingBook before the screen loads, and reads
 * the rows the list adapter shows.
 */
package com.talnorix.elinweidian.marketing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.BounusActivity;
import com.talnorix.elinweidian.activity.GameListActivity;
import com.talnorix.elinweidian.activity.GroupSaleActivity;
import com.talnorix.elinweidian.activity.MainActivity;
import com.talnorix.elinweidian.activity.SealingManageActivity;
import com.talnorix.elinweidian.activity.SpecialSaleGoodsActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import shopserver.MarketingBook;

public class MarketingHubTest extends MarketingTestSupport {

    /** The home entry with this label. */
    private static View entry(Activity main, String label) {
        // Walks the home entry rows and matches the whole label text. If no row matches, it throws
        // an AssertionError that names the label, so the test fails there.
        ViewGroup entries = (ViewGroup) main.findViewById(R.id.ll_home_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            View row = entries.getChildAt(i);
            // Every row must hold a label view with this id, or the cast and getText fail.
            if (label.equals(((TextView) row.findViewById(R.id.tv_hub_entry_label)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    @Test
    public void theHomeTabOpensMarketingWhichOpensItsScreens() throws Exception {
        signedInOwner();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Drains the intents the main screen started during setup, so the next next(main) call
        // returns only the one the click below causes.
        while (next(main) != null) {
            // what the main screen started on its own
        }
        entry(main, "拼团活动").performClick();
        assertEquals(GroupSaleActivity.class.getName(), next(main).getComponent().getClassName());
        entry(main, "营销管理").performClick();
        Intent marketing = next(main);
        assertEquals(SealingManageActivity.class.getName(), marketing.getComponent().getClassName());

        // The marketing screen is built from the very intent the home entry sent, so it gets the
        // same extras.
        SealingManageActivity a = Robolectric.buildActivity(SealingManageActivity.class, marketing).setup().get();
        assertEquals("营销管理", text(a, R.id.tv_title_center));
        // Each pair is a row view id and the activity class its tap must start. Each loop pass
        // consumes its own intent, so no row can pass on another row's intent.
        Object[][] rows = {{R.id.ll_sealing_bonus, BounusActivity.class},
                {R.id.ll_sealing_special_goods, SpecialSaleGoodsActivity.class},
                {R.id.ll_sealing_games, GameListActivity.class}};
        for (Object[] r : rows) {
            a.findViewById((Integer) r[0]).performClick();
            assertEquals(((Class<?>) r[1]).getName(), next(a).getComponent().getClassName());
        }
        // This row starts no activity and only shows a toast.
        a.findViewById(R.id.ll_sealing_special_more).performClick();
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGamesListShowsTheVisibleGames() throws Exception {
        signedInOwner();
        // The third argument is the visibility flag. The game added with false must not appear.
        MarketingBook.addGame("摇一摇", "到店摇一摇领红包", true);
        MarketingBook.addGame("答题", "答对有奖", false);
        GameListActivity a = Robolectric.buildActivity(GameListActivity.class).setup().get();
        settle();
        List<String> names = rows((ListView) a.findViewById(R.id.lv_game_list)).stream()
                .map(v -> text(v, R.id.tv_game_item_name)).collect(Collectors.toList());
        // The first two names are not added in this test, yet they are listed before the visible
        // game added above.
        assertEquals(List.of("幸运大转盘", "刮刮乐", "摇一摇"), names);
    }
}
