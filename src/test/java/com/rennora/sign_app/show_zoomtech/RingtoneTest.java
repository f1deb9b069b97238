/*
 * Robolectric tests of the player screen's set-as-ringtone flow. A row's ringtone button opens a
 * BottomDialog, and its buttons copy the track, register the copy with the media store and write
 * it into a system sound setting. MediaProvider is registered under the media authority, so
 * inserts land in its static rows list, which each test reads back in insert order. setUp must
 * clear that list and register the provider before openPlayer runs. Each test first sets the
 * storage permission and the write-settings app-op; these decide whether the copy is made, the
 * user is asked, or the settings screen opens.
 */
package com.rennora.sign_app.show_zoomtech;

import static com.rennora.sign_app.show_zoomtech.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import app.res.R;

@RunWith(RobolectricTestRunner.class)
public class RingtoneTest {

    /** Stands in for the device's MediaStore: keeps each inserted row and serves its file. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric builds and the tests share one list; it
         * outlives each test, which is why setUp clears it.
         */
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // Ids are 1-based positions in rows: the first insert returns .../1 and the second
            // .../2. This is the id the settings check rebuilds as i + 1, and the one openFile
            // turns back into index id - 1.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            ContentValues row = rows.get((int) ContentUris.parseId(uri) - 1);
            // Serves the file named by the row's DATA column, read-only; an id with no row, such
            // as 0, makes get throw IndexOutOfBoundsException rather than FileNotFoundException.
            return ParcelFileDescriptor.open(new File(row.getAsString(MediaStore.MediaColumns.DATA)),
                    ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the same type, whatever row it names.
            return "audio/mp3";
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    showf_the_rootActivity player;

    @Before
    public void setUp() throws Exception {
        resetAppState();
        // Cleared before the provider is built, so rows left by an earlier test cannot shift the
        // 1-based ids the assertions expect.
        MediaProvider.rows.clear();
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        player = openPlayer();
    }

    void allowWriteSettings(boolean allowed) {
        // Sets the WRITE_SETTINGS app-op for this app's uid and package through the shadow; false
        // uses MODE_ERRORED, so a check of that op reports the grant as missing.
        AppOpsManager ops = (AppOpsManager) player.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), player.getPackageName(),
                allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /**
     * Clicks the ringtone button on the row at position (row comes from AppTestSupport) and
     * returns the dialog it opened; fails the test unless the newest dialog is a showing
     * BottomDialog.
     */
    Dialog openDialogForTrack(int position) {
        RecyclerView list = player.findViewById(R.id.tracks);
        row(list, position).findViewById(R.id.btn_set_ringtone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BottomDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void eachButtonCopiesTheClipOutAndMakesItTheDefaultOfItsKind() {
        shadowOf(player.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        allowWriteSettings(true);
        // The three arrays are parallel: button i must set setting i and raise flag i, with the
        // other two flags false.
        int[] buttons = {R.id.btn_set_call, R.id.btn_set_notify, R.id.btn_set_clock};
        String[] settings = {Settings.System.RINGTONE, Settings.System.NOTIFICATION_SOUND, Settings.System.ALARM_ALERT};
        String[] flags = {MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION, MediaStore.Audio.Media.IS_ALARM};
        Dialog dialog = openDialogForTrack(1);
        for (int i = 0; i < buttons.length; i++) {
            dialog.findViewById(buttons[i]).performClick();
            // Each click inserts exactly one row, so click i reads row i; a click that inserts
            // nothing makes get throw.
            ContentValues row = MediaProvider.rows.get(i);
            File copy = new File(row.getAsString(MediaStore.MediaColumns.DATA));
            assertEquals(CLIPS[1], copy.getName());
            // 8255 is the byte length asserted for the copy of clip 1, so a partial copy fails
            // here.
            assertEquals(8255, copy.length());
            for (int j = 0; j < flags.length; j++) {
                // Example, i = 1 (notification): IS_RINGTONE false, IS_NOTIFICATION true, IS_ALARM
                // false; the message flags[j] names the column that failed.
                assertEquals(flags[j], i == j, row.getAsBoolean(flags[j]));
            }
            // Rebuilds the URI the provider returned for this insert: the path's audio content URI
            // with id i + 1, for example id 2 for the notification click.
            Uri inserted = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUriForPath(copy.getPath()), i + 1);
            assertEquals(inserted.toString(), Settings.System.getString(player.getContentResolver(), settings[i]));
            assertEquals("تم بنجاح", ShadowToast.getTextOfLatestToast());
        }
        // Only dismissal is checked for the set-all button; no rows are asserted for it.
        dialog.findViewById(R.id.btn_set_all).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void whenTheCopyFailsNothingIsRegisteredOrSet() throws Exception {
        shadowOf(player.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        allowWriteSettings(true);
        // a file stands where the ringtone folder goes: the copy can't be written
        assertTrue(new File(Environment.getExternalStorageDirectory(), "myRingtonFolder").createNewFile());
        openDialogForTrack(0).findViewById(R.id.btn_set_call).performClick();
        // The failure must stop the flow before the insert, before the setting is written and
        // before the toast the first test expects.
        assertTrue(MediaProvider.rows.isEmpty());
        assertNull(Settings.System.getString(player.getContentResolver(), Settings.System.RINGTONE));
        assertFalse(ShadowToast.showedToast("تم بنجاح"));
    }

    @Test
    public void withoutStoragePermissionTheUserIsAskedAndNothingIsWritten() {
        allowWriteSettings(true);
        // Storage is not granted here, so the click must ask the user instead of copying.
        openDialogForTrack(0).findViewById(R.id.btn_set_call).performClick();
        assertTrue(MediaProvider.rows.isEmpty());
        // The question is expected to be the newest dialog, an AlertDialog shown after the
        // BottomDialog.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle() from AppTestSupport runs first, so the request the positive button makes is
        // issued before the test reads it.
        idle();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(player).getLastRequestedPermission().requestedPermissions);

        // granted: the ringtone dialog opens again for the same track
        player.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The test feeds back request code 1 as the activity's permission result with a grant;
        // that must reopen a BottomDialog as the newest dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomDialog);
    }

    @Test
    public void withoutTheWriteSettingsGrantItsScreenOpens() {
        shadowOf(player.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage is granted but the app-op is errored, so only the write-settings check can stop
        // the flow.
        allowWriteSettings(false);
        openDialogForTrack(0).findViewById(R.id.btn_set_notify).performClick();
        assertTrue(MediaProvider.rows.isEmpty());
        // No row may be inserted without the grant; the next started activity must be the system's
        // manage-write-settings screen.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(player).getNextStartedActivity().getAction());
    }
}
