/*
 * Creates real files under Robolectric's external storage with TestFiles.write. It then opens the
 * large-file, audio, picture and app-list screens and waits with await until each one attaches its
 * adapter. Tests click rows, check boxes and delete buttons, confirm the SweetAlert warning, and
 * then check both the files on disk and the adapter counts. The RecyclerView helpers lay each list
 * out at a fixed 480 by 2000 pixels so view holders exist to click. Each test ends by draining the
 * main looper.
 */
package com.tornenor.wty;

import static android.os.Looper.getMainLooper;
import static com.tornenor.wty.TestFiles.await;
import static com.tornenor.wty.TestFiles.install;
import static com.tornenor.wty.TestFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.screw.fancy.clean.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;

import uk.co.senab.photoview.PhotoView;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {

    @After
    public void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Lays the list out and returns row i. */
    private static View row(RecyclerView list, int i) {
        // No window runs a layout pass, so measure and layout are done by hand.
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // 2000 pixels is tall enough for the short lists here.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.files_name)).getText().toString();
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Deletion must first ask with a WARNING_TYPE dialog. Only its confirm button goes ahead.
     */
    private static void confirm() {
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.WARNING_TYPE, dialog.getAlerType());
        click(dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM));
    }

    @Test
    public void largeFilesAreListedCheckedAndDeleted() throws Exception {
        // A 3000-byte .mp4 is listed, a file exactly JunkPresenter.LARGE_SIZE long is listed, and
        // a 3000-byte .txt is not: two rows.
        File video = write("Movies/clip.mp4", 3000);
        File big = write("Download/big.bin", 0);
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // setLength reaches the threshold size without writing that many bytes.
            f.setLength(JunkPresenter.LARGE_SIZE);
        }
        write("Download/note.txt", 3000);
        final Activity a = Robolectric.buildActivity(KeepFileCleanActivity.class).setup().get();
        final RecyclerView list = a.findViewById(R.id.h2);
        // The screen attaches its adapter only after its scan, so the test waits before counting
        // rows.
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(PrefsHelper.getInstance().getString("videoSize").isEmpty());

        // Row order is not fixed, so the clip row is picked by its name.
        View clip = name(row(list, 0)).equals("clip.mp4") ? row(list, 0) : row(list, 1);
        click(clip.findViewById(R.id.files_check));
        // The delete button R.id.cs shows once a row is checked. After the deletion it is GONE
        // again, and a SUCCESS_TYPE dialog follows.
        assertEquals(View.VISIBLE, a.findViewById(R.id.cs).getVisibility());
        click(a.findViewById(R.id.cs));
        confirm();
        assertFalse(video.exists());
        assertTrue(big.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType());
        assertEquals(View.GONE, a.findViewById(R.id.cs).getVisibility());

        // A row tap deletes its file only once confirmed.
        click(row(list, 0));
        assertTrue(big.exists());
        confirm();
        assertFalse(big.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void audioRowClickDeletesAndSelectionDeletes() throws Exception {
        // .mp3 and .m4a files are listed; the .txt is not, so the list has two rows.
        File song = write("Music/song.mp3", 2000);
        File memo = write("Music/memo.m4a", 1000);
        write("Music/cover.txt", 10);
        final Activity a = Robolectric.buildActivity(AudioListActivity.class).setup().get();
        final RecyclerView list = a.findViewById(R.id.h2);
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(PrefsHelper.getInstance().getString("audioSize").isEmpty());

        View first = row(list, 0);
        File clicked = name(first).equals("song.mp3") ? song : memo;
        // Unlike the large-file list, a tap on an audio row deletes its file at once, with no
        // dialog.
        click(first);
        assertFalse(clicked.exists());
        assertEquals(1, list.getAdapter().getItemCount());

        // The remaining row is deleted through its check box and the delete button, which do go
        // through the confirm dialog.
        click(row(list, 0).findViewById(R.id.files_check));
        click(a.findViewById(R.id.cs));
        confirm();
        assertFalse(song.exists() || memo.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void picturesOfTheFolderAreCheckedDeletedAndShown() throws Exception {
        File p1 = write("DCIM/Camera/p1.jpg", 100);
        write("DCIM/Camera/p2.png", 100);
        write("Pictures/Other/o.jpg", 100);
        // dirName limits the grid to the Camera folder, so Pictures/Other/o.jpg stays out and the
        // count is 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureCleanActivity.class)
                .putExtra("dirName", "Camera");
        final Activity a = Robolectric.buildActivity(PictureCleanActivity.class, intent).setup().get();
        final GridView grid = a.findViewById(R.id.e8);
        await(() -> grid.getAdapter() != null);
        PictureGridAdapter adapter = (PictureGridAdapter) grid.getAdapter();
        assertEquals(2, adapter.getCount());

        int i = adapter.getItem(0).getPath().equals(p1.getPath()) ? 0 : 1;
        // getView with a null convertView builds a new row, whose check box still changes the
        // adapter's selection.
        click(adapter.getView(i, null, grid).findViewById(R.id.files_check));
        TextView delete = a.findViewById(R.id.o2);
        // The delete label adds "( 1 )" after R.string.ch while one picture is checked. After
        // deletion it returns to the plain text and stops being clickable.
        assertEquals(a.getString(R.string.ch) + "( 1 )", delete.getText().toString());
        click(delete);
        confirm();
        assertFalse(p1.exists());
        assertEquals(1, adapter.getCount());
        assertEquals(a.getString(R.string.ch), delete.getText().toString());
        assertFalse(delete.isClickable());

        // A grid item click opens PictureDetailActivity with the item's path in detailShowPath. A
        // tap on the photo finishes that screen.
        grid.performItemClick(null, 0, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(PictureDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(adapter.getItem(0).getPath(), detail.getStringExtra("detailShowPath"));
        Activity shown = Robolectric.buildActivity(PictureDetailActivity.class, detail).setup().get();
        PhotoView photo = shown.findViewById(R.id.ln);
        photo.getOnViewTapListener().onViewTap(photo, 1, 1);
        assertTrue(shown.isFinishing());
    }

    @Test
    public void emptyFolderShowsEmptyGrid() throws Exception {
        write("DCIM/Camera/p1.jpg", 100);
        // The folder exists but is empty, so the adapter is still attached and reports zero items.
        new File(Environment.getExternalStorageDirectory(), "Empty").mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureCleanActivity.class)
                .putExtra("dirName", "Empty");
        final Activity a = Robolectric.buildActivity(PictureCleanActivity.class, intent).setup().get();
        final GridView grid = a.findViewById(R.id.e8);
        await(() -> grid.getAdapter() != null);
        assertEquals(0, grid.getAdapter().getCount());
    }

    /**
     * Lays the list out again for each row and returns the first row whose name matches, or null
     * if none does.
     */
    private static View find(RecyclerView list, String label) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (name(row(list, i)).equals(label)) {
                return row(list, i);
            }
        }
        return null;
    }

    private static void broadcast(String action, String pkg) {
        // A package broadcast carries the package as a package: URI. idle() delivers it to
        // registered receivers.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action, Uri.parse("package:" + pkg)));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void appListFollowsInstallsUntilClosed() throws Exception {
        // The size cell shows the installed apk file's length, 2048 bytes, formatted by
        // Formatter.formatFileSize.
        install("com.example.notes", "Notes", write("apks/notes.apk", 2048));
        ActivityController<AppListActivity> controller = Robolectric.buildActivity(AppListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.k9);
        TextView size = find(list, "Notes").findViewById(R.id.files_size);
        assertEquals(Formatter.formatFileSize(list.getContext(), 2048), size.getText().toString());
        assertNull(find(list, "Game"));

        install("com.example.game", "Game", write("apks/game.apk", 100));
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.game");
        assertNotNull(find(list, "Game"));
        // The package is removed from the package manager before the broadcast, so a reload on
        // PACKAGE_REMOVED no longer sees it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.example.notes");
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.notes");
        assertNull(find(list, "Notes"));

        // After destroy no PackageReceiver may remain registered, so the list stops following
        // installs.
        controller.destroy();
        for (org.robolectric.shadows.ShadowApplication.Wrapper w
                : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertFalse(w.getBroadcastReceiver() instanceof PackageReceiver);
        }
    }
}
