/*
 * Robolectric tests of the junk-clean screen and the clean classes behind it. Each scan test first
 * writes files and installs a package with the TestFiles helpers, then builds the activity and
 * waits until R.id.gs is visible. It then reads the list adapter and the size labels, unchecks a
 * row and clicks the clean button. The result-panel test stores sizes in PrefsHelper, opens the
 * screen with the junkFilesResult extra, and follows each row to the activity it starts. The last
 * test calls CleanGroup and CleanUnit directly on files.
 */
package com.tornenor.wty;

import static android.os.Looper.getMainLooper;
import static com.tornenor.wty.TestFiles.await;
import static com.tornenor.wty.TestFiles.install;
import static com.tornenor.wty.TestFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.screw.fancy.clean.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class JunkTest {

    /**
     * Runs whatever a test left queued on the main looper, so its posted work finishes before the
     * next test starts.
     */
    @After
    public void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id does not name a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        // Only VISIBLE counts, so INVISIBLE and GONE both give false.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private JunkCleanActivity startScan() throws Exception {
        // setup() takes the activity through create, start and resume; the scan then runs, and the
        // wait below ends once R.id.gs is shown.
        final JunkCleanActivity a = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
        await(() -> shown(a, R.id.gs));
        return a;
    }

    @Test
    public void scanListsJunkAndCleansOnlyTheSelectedFiles() throws Exception {
        // Installing com.example.kept makes its files folder app data, which stays unlisted;
        // com.example.gone has no installed package, so its files folder is listed as residue.
        install("com.example.kept", "Kept", null);
        File cache = write("Android/data/com.example.kept/cache/img.bin", 1000);
        File appFile = write("Android/data/com.example.kept/files/save.dat", 100);
        File residue = write("Android/data/com.example.gone/files/old.dat", 2048);
        File log = write("logs/app.log", 300);
        File tmp = write("Download/x.tmp", 400);
        File doc = write("Download/doc.txt", 500);

        JunkCleanActivity a = startScan();
        ExpandableListView list = a.findViewById(R.id.du);
        JunkAdapter adapter = (JunkAdapter) list.getExpandableListAdapter();
        // There are four groups, in the order tmp, cache, log, residue, and each holds exactly one
        // file; save.dat and doc.txt appear in none of them.
        assertEquals(4, adapter.getGroupCount());
        int[] sizes = {400, 1000, 300, 2048};
        File[] files = {tmp, cache, log, residue};
        for (int g = 0; g < 4; g++) {
            assertEquals(1, adapter.getChildrenCount(g));
            assertEquals(files[g], adapter.getChild(g, 0).getItem().getFile());
            assertEquals(JunkCleanPresenter.formatSize(sizes[g]), adapter.getGroup(g).getSize());
        }
        // The total is 400 + 1000 + 300 + 2048 = 3748 bytes, which is 3.66KB and is shown as
        // "3.7KB".
        assertEquals("3.7KB", text(a, R.id.l1));
        assertEquals("3.7KB", text(a, R.id.ol));
        assertTrue(shown(a, R.id.oa));

        // Unselecting the residue row leaves it on storage and lowers the selected size.
        adapter.getChildView(3, 0, true, null, list).findViewById(R.id.junk_check).performClick();
        // Without the residue row, 3748 - 2048 = 1700 bytes remain selected, which is 1.66KB,
        // shown as "1.7KB".
        assertEquals("1.7KB", text(a, R.id.ol));
        a.findViewById(R.id.oa).performClick();
        // Cleaning runs in the background, so the test polls until the three selected files are
        // gone and R.id.go is shown.
        await(() -> !tmp.exists() && !cache.exists() && !log.exists() && shown(a, R.id.go));
        for (File kept : Arrays.asList(residue, appFile, doc)) {
            assertTrue(kept.getPath(), kept.exists());
        }
        // The result line reports the selected size, not the scanned total.
        assertEquals("Cleaned 1.7KB", text(a, R.id.nw));
        // A finished clean sets the "junkFilesIntercal" flag.
        assertTrue(PrefsHelper.getInstance().getBoolean("junkFilesIntercal", false));
    }

    @Test
    public void emptyScanShowsEmptyGroupsAndNoOptimizeButton() throws Exception {
        // With only a plain document on storage, the scan still builds all four groups, but every
        // group is empty.
        write("Download/doc.txt", 500);
        JunkCleanActivity a = startScan();
        JunkAdapter adapter = (JunkAdapter) ((ExpandableListView) a.findViewById(R.id.du)).getExpandableListAdapter();
        for (int g = 0; g < 4; g++) {
            assertEquals(0, adapter.getChildrenCount(g));
        }
        assertEquals("0B", text(a, R.id.ol));
        // The button is hidden when nothing is found.
        assertFalse(shown(a, R.id.oa));
    }

    @Test
    public void resultPanelShowsSizesAndOpensTools() throws Exception {
        // The result panel shows these stored strings as they are.
        PrefsHelper.getInstance().putString("videoSize", "12MB");
        PrefsHelper.getInstance().putString("audioSize", "3MB");
        PrefsHelper.getInstance().putString("imageFolders", "4");
        PrefsHelper.getInstance().putBoolean("SPisAppInfoList", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JunkCleanActivity.class).putExtra("junkFilesResult", true);
        final JunkCleanActivity a = Robolectric.buildActivity(JunkCleanActivity.class, intent).setup().get();
        await(() -> shown(a, R.id.go));
        assertFalse(shown(a, R.id.nw));
        assertEquals("12MB", text(a, R.id.ou));
        assertEquals("3MB", text(a, R.id.nr));
        assertEquals("4", text(a, R.id.od));

        // rows[i] must open opened[i]; each click is idled so the start is recorded, and
        // getNextStartedActivity removes it from the queue.
        int[] rows = {R.id.ot, R.id.nq, R.id.oc, R.id.nv};
        Class<?>[] opened = {KeepFileCleanActivity.class, AudioListActivity.class, PictureCleanActivity.class, KeepBoosterActivity.class};
        Intent next = null;
        for (int i = 0; i < rows.length; i++) {
            a.findViewById(rows[i]).performClick();
            shadowOf(getMainLooper()).idle();
            next = shadowOf(a).getNextStartedActivity();
            assertEquals(opened[i].getName(), next.getComponent().getClassName());
        }
        // The booster row passes the stored list flag and finishes the screen.
        assertTrue(next.getBooleanExtra("isAppInfoList", false));
        assertTrue(a.isFinishing());

        // Once memoryBoosterInterval is set, the same row opens KeepMemoryBoostActivity instead of
        // KeepBoosterActivity.
        PrefsHelper.getInstance().putBoolean("memoryBoosterInterval", true);
        final JunkCleanActivity b = Robolectric.buildActivity(JunkCleanActivity.class, intent).setup().get();
        b.findViewById(R.id.nv).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(KeepMemoryBoostActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cleanGroupCleansItsFirstUnitAndUnitsReportFailure() throws Exception {
        File first = write("a.tmp", 10);
        File second = write("b.tmp", 10);
        // cleanCurrent is first called before any items are set, and that call must not throw.
        CleanGroup group = new CleanGroup(20);
        group.cleanCurrent();
        // With two units in the group, cleanCurrent deletes only the first file.
        group.setItems(Arrays.asList(new CleanUnit(first, 10), new CleanUnit(second, 10)));
        group.cleanCurrent();
        assertFalse(first.exists());
        assertTrue(second.exists());

        try {
            // write creates dir/c.tmp, so its parent is a folder that still holds a file, and
            // cleaning that folder must throw CleanException.
            new CleanUnit(write("dir/c.tmp", 10).getParentFile(), 0).clean();
            fail("a folder with files cannot be removed");
        } catch (CleanException expected) {
        }
    }
}
