/*
 * Drives BdspActivity against a fake media provider and a settable all-files-access mode. Before
 * each test, makeVideos clears the shared rows, sets access to MODE_DEFAULT and registers the
 * provider; a test then adds rows, sets access and builds the activity. rows() idles the main
 * looper before reading the list, so posted loading work has run. The tests cover playing a tapped
 * video, the empty message, and asking for access and then loading once it is granted.
 */
package com.zenreria.zdzq.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.seuy.acdsk.ohwbv.R;
import com.zenreria.zdzq.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BdspActivityTest {

    /** The device's MediaStore, holding the videos a test made. */
    public static class Videos extends ContentProvider {
        /**
         * The list is static, so it outlives each test and must be cleared. Rows are added by
         * position, so each one lines up only if the activity's projection lists the path before
         * the shown title.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Selection, arguments and sort order are ignored, so every query gets all rows in
            // insertion order.
            MatrixCursor cursor = new MatrixCursor(projection);
            rows.forEach(cursor::addRow);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void makeVideos() {
        Videos.rows.clear();
        ShadowEnvironment.addExternalDir("sdcard");
        allFilesAccess(AppOpsManager.MODE_DEFAULT);
        // media is MediaStore's authority, so the activity's MediaStore queries reach this fake.
        Robolectric.setupContentProvider(Videos.class, "media");
    }

    /** What the all-files-access settings screen sets. */
    private static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        // The mode is keyed by the app's own uid and package, so a check of the app's own op sees
        // it.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    private static List<String> rows(BdspActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return Screens.texts(activity.findViewById(R.id.recyclerView));
    }

    @Test
    public void listsTheVideosAndPlaysTheTappedOne() {
        Videos.rows.add(new Object[]{"/sdcard/Movies/a.mp4", "春游"});
        Videos.rows.add(new Object[]{"/sdcard/Movies/b.mp4", "生日"});
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        BdspActivity activity = Robolectric.buildActivity(BdspActivity.class).setup().get();
        // Rows keep provider order and show titles only, and with access allowed no dialog is up.
        assertEquals(Arrays.asList("春游", "生日"), rows(activity));
        assertEquals(Collections.emptyList(), Screens.dialogTexts());

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        // Robolectric records started intents without launching them, so the player is built from
        // the captured one.
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, play).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video));
        assertEquals("/sdcard/Movies/b.mp4", video.getVideoPath());
        // START means start() was called after the path was set.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertTrue(Screens.texts(player.getWindow().getDecorView()).contains("生日"));

        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheEmptyViewWhenThereAreNoVideos() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        BdspActivity activity = Robolectric.buildActivity(BdspActivity.class).setup().get();
        assertEquals(Arrays.asList("没有找到本地视频"), rows(activity));
    }

    @Test
    public void withoutAccessAsksWithItsReasonAndLoadsOnceGranted() {
        Videos.rows.add(new Object[]{"/sdcard/Movies/a.mp4", "春游"});
        ActivityController<BdspActivity> controller = Robolectric.buildActivity(BdspActivity.class).setup();
        BdspActivity activity = controller.get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否授权存储权限，获取本地我的视频", shadowOf(dialog).getMessage().toString());
        // The dialog shows first, and nothing loads while access is at MODE_DEFAULT.
        assertEquals(Collections.emptyList(), rows(activity));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                shadowOf(activity).getNextStartedActivity().getAction());
        // Returning with access still missing loads nothing and shows no rows. Once MODE_ALLOWED
        // is set, the next resume fills the list, so loading is tried on resume and not only at
        // creation.
        controller.pause().resume();
        assertEquals(Collections.emptyList(), rows(activity));
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        controller.pause().resume();
        assertEquals(Arrays.asList("春游"), rows(activity));
    }
}
