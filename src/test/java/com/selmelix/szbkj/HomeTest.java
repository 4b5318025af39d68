/*
 * Checks the home screen's bottom bar, subject tabs and level popup against levels and subjects
 * from the local question-bank server. homeWithTabs loads levels and subjects into DBUtils before
 * HomeActivity starts. It then waits until the tab indicator shows a subject name, since the tabs
 * are built after asynchronous loading. The level test changes level through the popup and waits
 * for the indicator to be rebuilt with the new level's subjects.
 */
package com.selmelix.szbkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.leon.base.utils.DBUtils;
import com.selmelix.szbkj.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The home shell: the bottom bar, the subject tabs and the level popup.
 */
public class HomeTest extends AppTestBase {

    private HomeActivity homeWithTabs() throws Exception {
        chooseFirstLevel();
        HomeActivity home = start(HomeActivity.class, new Intent());
        waitFor(() -> withText(home.findViewById(R.id.magic_indicator), "职业能力测验") != null);
        return home;
    }

    @Test
    public void bottomBarSwitchesPagesAndFollowsThem() throws Exception {
        HomeActivity home = homeWithTabs();
        ViewPager pages = home.findViewById(R.id.view_pager);
        TextView beiKao = home.findViewById(R.id.bei_kao_tv);
        TextView guanYu = home.findViewById(R.id.guan_yu_tv);
        // Each bottom item selects its page and swaps label colours: the chosen label takes
        // color_ec652d and the other color_babdc6, and going back reverses both.
        tap(home.findViewById(R.id.guan_yu_layout));
        assertEquals(1, pages.getCurrentItem());
        assertEquals(home.getColor(R.color.color_ec652d), guanYu.getCurrentTextColor());
        assertEquals(home.getColor(R.color.color_babdc6), beiKao.getCurrentTextColor());
        tap(home.findViewById(R.id.bei_kao_layout));
        assertEquals(0, pages.getCurrentItem());
        assertEquals(home.getColor(R.color.color_ec652d), beiKao.getCurrentTextColor());
        assertEquals(home.getColor(R.color.color_babdc6), guanYu.getCurrentTextColor());
    }

    @Test
    public void subjectTabsAndLevelChoice() throws Exception {
        HomeActivity home = homeWithTabs();
        View indicator = home.findViewById(R.id.magic_indicator);
        // chooseFirstLevel selected the first level, shown as 初级, and its first subject is
        // selected by default; tapping a tab stores that tab's subject, here s2.
        assertEquals("初级", ((TextView) home.findViewById(R.id.level_tv)).getText().toString());
        assertEquals("公共基础知识", DBUtils.getInstance().getSubjectSelected().getName());
        tap(withText(indicator, "职业能力测验"));
        assertEquals("s2", DBUtils.getInstance().getSubjectSelected().getId());
        TextView tab = (TextView) withText(indicator, "职业能力测验");
        assertEquals(home.getColor(2131034165), tab.getCurrentTextColor());

        // Opening the level popup also shows the cover view; the popup is taken as the latest one
        // Robolectric recorded for the application.
        tap(home.findViewById(R.id.level_layout));
        assertEquals(View.VISIBLE, home.findViewById(R.id.cover_view).getVisibility());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView levels = popup.getContentView().findViewById(R.id.recycler_view);
        assertEquals(2, levels.getAdapter().getItemCount());
        View second = row(levels, 1);
        assertEquals("中级", text(second, R.id.name_tv));
        // Choosing the second level closes the popup, hides the cover and stores l2, and then the
        // subjects are fetched again. Once 申论 appears the old tab must be gone, so the indicator
        // is rebuilt rather than added to.
        tap(second.findViewById(R.id.name_tv));
        assertFalse(popup.isShowing());
        assertEquals(View.GONE, home.findViewById(R.id.cover_view).getVisibility());
        assertEquals("l2", DBUtils.getInstance().getExaminationLevelSelected().getId());
        waitFor(() -> withText(indicator, "申论") != null);
        assertEquals("中级", ((TextView) home.findViewById(R.id.level_tv)).getText().toString());
        assertEquals(null, withText(indicator, "职业能力测验"));
    }
}
