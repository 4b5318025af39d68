/*
 * Drives the PDF paper screens through the app's own UI under Robolectric. The home screen's paper
 * tabs, its 更多 link and two shortcut tiles open PDFListActivity with a title and a type extra, and
 * a row's button opens PDFActivity with the file's url. Ad requests are checked through the "ad"
 * log tag that the ad stubs write. The first test also switches subject and level, and checks that
 * each 更多 list follows the visible subject page, which subjectPage finds among nested fragments.
 * The last test gives PDFActivity a missing file, then points HttpUtils at an unreachable address,
 * and checks the toast shown for each failure.
 */
package com.selmelix.szbkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.SPUtils;
import com.selmelix.szbkj.activity.HomeActivity;
import com.selmelix.szbkj.activity.PDFActivity;
import com.selmelix.szbkj.activity.PDFListActivity;
import com.selmelix.szbkj.fragment.HomeLevelFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * PDF papers: the two tabs, the list screens and the reader.
 */
public class PdfTest extends AppTestBase {

    /**
     * Compares whole messages under the "ad" tag. The ad stubs log "rewarded <id>: no ad" and
     * "interstitial <id>: no ad", so a match proves the request was made with that exact ad id
     * even though no ad is ever shown.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("ad").stream().anyMatch(l -> l.msg.equals(message));
    }

    @Test
    public void tabsListPdfsAndMoreOpensTheVisibleOne() throws Exception {
        HomeActivity home = home();
        // getRootView gives the window's top view, so the text searches below cover every page on
        // screen, not only the 更多 row.
        View level = home.findViewById(R.id.more_layout).getRootView();
        // Waits for the asynchronously loaded 历年真题 papers; once 2023 is there, 2022 is expected at
        // once in the same list.
        waitFor(() -> withText(level, "2023年真题") != null);
        assertTrue(withText(level, "2022年真题") != null);
        tap(withText(home.findViewById(R.id.more_layout).getRootView(), "预测试卷"));
        waitFor(() -> withText(level, "预测试卷第一套") != null);

        // 更多 opens the list for the tab chosen just above, 预测试卷, which the list screen receives as
        // type 3.
        tap(home.findViewById(R.id.more_layout));
        PDFListActivity list = next(home, PDFListActivity.class);
        assertEquals("预测试卷", text(list.getWindow().getDecorView(), R.id.title_tv));
        assertEquals(3, list.getIntent().getIntExtra("type", 0));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The list screen loads its rows after it opens, so the count is awaited rather than read
        // at once.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("预测试卷第一套", text(row(rows, 0), R.id.name_tv));
        tap(list.findViewById(R.id.back_iv));
        assertTrue(list.isFinishing());

        // The shortcut tiles reuse the same list screen with their own titles; 考前点题 uses type 4.
        tap(home.findViewById(R.id.chongci_shijuan_layout));
        PDFListActivity sprint = next(home, PDFListActivity.class);
        assertEquals("冲刺试卷", text(sprint.getWindow().getDecorView(), R.id.title_tv));
        RecyclerView sprintRows = sprint.findViewById(R.id.recycler_view);
        waitFor(() -> sprintRows.getAdapter().getItemCount() == 1);
        assertEquals("冲刺试卷第一套", text(row(sprintRows, 0), R.id.name_tv));

        tap(home.findViewById(R.id.kaoqian_dianti_layout));
        PDFListActivity tips = next(home, PDFListActivity.class);
        assertEquals(4, tips.getIntent().getIntExtra("type", 0));
        RecyclerView tipRows = tips.findViewById(R.id.recycler_view);
        waitFor(() -> tipRows.getAdapter().getItemCount() == 1);
        assertEquals("考前点题精讲", text(row(tipRows, 0), R.id.name_tv));

        // another subject of the level lists the level's papers, as its 更多 does
        tap(withText(home.findViewById(R.id.magic_indicator), "职业能力测验"));
        View second = subjectPage(home);
        waitFor(() -> withText(second, "2023年真题") != null);
        // The second subject's 更多 lists the same two papers of the first level, 2023 and 2022, not
        // papers of its own.
        assertEquals(2, moreRows(home, second).size());

        // another level lists its own papers
        tap(home.findViewById(R.id.level_layout));
        // The level picker is a popup window, not part of the activity's views, so it is reached
        // through Robolectric's latest popup; row 1 is the second level.
        RecyclerView levels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recycler_view);
        tap(row(levels, 1).findViewById(R.id.name_tv));
        // Both conditions are needed because the subject pages are rebuilt after a level switch,
        // and subjectPage gives null until one of them is resumed.
        waitFor(() -> withText(home.findViewById(R.id.magic_indicator), "申论") != null && subjectPage(home) != null);
        View page = subjectPage(home);
        tap(withText(page, "历年真题"));
        waitFor(() -> withText(page, "中级2023年真题") != null);
        assertNull(withText(page, "2023年真题"));
        assertEquals(Collections.singletonList("中级2023年真题"), moreRows(home, page));
    }

    /** The subject page the home screen shows, the only one resumed. */
    private static View subjectPage(HomeActivity home) {
        // Subject pages sit as child fragments inside the top-level tab fragments, so both levels
        // are walked; pages kept alive off screen are not resumed, which leaves only the visible
        // one.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof HomeLevelFragment && page.isResumed()) {
                    return page.getView();
                }
            }
        }
        // Reached while no subject page is resumed, for example during a level switch.
        return null;
    }

    /** The names 更多 on a subject page lists. */
    private static List<String> moreRows(HomeActivity home, View page) throws Exception {
        tap(page.findViewById(R.id.more_layout));
        PDFListActivity more = next(home, PDFListActivity.class);
        RecyclerView rows = more.findViewById(R.id.recycler_view);
        // Waits only for a first row; all rows are then read in adapter order.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            names.add(text(row(rows, i), R.id.name_tv));
        }
        return names;
    }

    @Test
    public void tappingAPdfAsksForTheAdThenReadsTheFile() throws Exception {
        chooseFirstLevel();
        // Turns on both PDF ads, with the ids that the log checks below expect; the timed ad's
        // show time is set to 1.
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        sp.setEnterPDFAdShow(true);
        sp.setEnterPDFAdId("enter_ad");
        sp.setPDFTimeAdShow(true);
        sp.setPDFTimeAdId("pdf_time_ad");
        sp.setPDFTimeAdShowTime(1);
        // The list is started directly, with the same title and type pair as the 历年真题 tab, and is
        // expected to hold two papers.
        PDFListActivity list = start(PDFListActivity.class, new Intent().putExtra("title", "历年真题").putExtra("type", 2));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        tap(row(rows, 0).findViewById(R.id.go_to_tv));
        // The rewarded ad is asked for before the reader opens; the stub answers onError at once,
        // so the reader still starts.
        assertTrue(logged("rewarded enter_ad: no ad"));

        PDFActivity reader = next(list, PDFActivity.class);
        assertEquals("2023年真题", text(reader.getWindow().getDecorView(), R.id.title_tv));
        assertTrue(reader.getIntent().getStringExtra("url").endsWith("/files/past2023.pdf"));
        PDFView pdf = reader.findViewById(R.id.pdf_view);
        // The PDFView here is the stub that counts page objects in the fetched file; past2023.pdf
        // is expected to have 3 pages.
        waitFor(() -> pdf.getPageCount() == 3);
        waitFor(() -> logged("interstitial pdf_time_ad: no ad"));
        tap(reader.findViewById(R.id.back_iv));
        assertTrue(reader.isFinishing());
    }

    @Test
    public void whatCannotBeFetchedShowsAToast() throws Exception {
        chooseFirstLevel();
        start(PDFActivity.class, new Intent().putExtra("title", "缺失").putExtra("url", server.url() + "files/missing.pdf"));
        // The expected toast carries the server's status code, 404 for the missing file.
        waitFor(() -> "文件下载失败（404）".equals(ShadowToast.getTextOfLatestToast()));
        // and a list the server cannot give
        System.setProperty("question.bank.url", "http://127.0.0.1:1/");
        HttpUtils.getInstance().init(RuntimeEnvironment.getApplication());
        start(PDFListActivity.class, new Intent().putExtra("title", "历年真题").putExtra("type", 2));
        waitFor(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }
}
