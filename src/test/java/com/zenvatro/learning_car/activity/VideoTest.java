/*
 * Robolectric tests of video clip downloads against a local VideoServer, started from the
 * directory and keystore named by the media.dir and media.keystore system properties. Before each
 * test the questionnaire preference is set to new, a fresh server starts and the network reports
 * Wi-Fi; after each test the server stops. A test reaches a video question through LearnMode, taps
 * its image and answers the download dialog. It then polls with awaitDownload until a screen or
 * toast appears, and checks the file in app storage and the URI that VideoActivity plays. The
 * declined, offline, wrong-size, missing-on-server and Settings bulk-download cases are covered
 * too.
 */
package com.zenvatro.learning_car.activity;

import static com.zenvatro.learning_car.activity.Screens.click;
import static com.zenvatro.learning_car.activity.Screens.follow;
import static com.zenvatro.learning_car.activity.Screens.press;
import static com.zenvatro.learning_car.activity.Screens.shown;
import static com.zenvatro.learning_car.activity.Screens.start;
import static com.zenvatro.learning_car.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.VideoView;

import com.zenvatro.learning_car.R;

import mediaserver.VideoServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * Both paths come from system properties the build must set; if one is missing, new File(null)
     * throws NullPointerException and the class fails to initialize.
     */
    private static final File CLIPS = new File(System.getProperty("media.dir"));
    private static final File KEYSTORE = new File(System.getProperty("media.keystore"));

    private final Context context = RuntimeEnvironment.getApplication();
    private VideoServer server;

    @Before
    public void serverAndWifi() throws Exception {
        // commit writes synchronously, so the value is stored before any activity of the test
        // starts.
        context.getSharedPreferences("SP", 0).edit().putString("OldNewQuestionnaire", "new").commit();
        // A new server for each test; aClipThatTheServerLacksShowsTheFailureToast replaces it, so
        // the field is not final and stopServer stops whichever server is current.
        server = VideoServer.start(CLIPS, KEYSTORE);
        online(true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Online means the active network reports Wi-Fi transport; offline stores null capabilities
     * for that network, so the shadow reports no connection.
     */
    private void online(boolean online) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online ? wifi : null);
    }

    /** Runs the main looper until the activity has started another screen or shown a toast. */
    private static void awaitDownload(Activity activity) throws InterruptedException {
        // Polls at most 200 times with 25 ms sleeps, about 5 seconds, idling the main looper each
        // time so results posted by the download run. It returns silently on timeout, leaving the
        // assertions that follow to report the failure.
        for (int i = 0; i < 200 && Shadows.shadowOf(activity).peekNextStartedActivity() == null
                && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The assertion pins the first video question to 2.7.01-101, the clip whose file the tests
     * below create, check or delete.
     */
    private QuestionActivity videoQuestions() {
        LearnMode learnMode = start(LearnMode.class);
        click(learnMode, R.id.llVideoQuestions);
        QuestionActivity screen = follow(learnMode, QuestionActivity.class).get();
        assertEquals("2.7.01-101", screen.currentQuestion.getAmtlich());
        return screen;
    }

    /**
     * getFileStreamPath resolves in the same private files directory that openFileOutput writes,
     * so the wrong-size test and the download checks see the same file.
     */
    private File clip(String name) {
        return context.getFileStreamPath(name);
    }

    @Test
    public void aMissingClipIsDownloadedOnceAndPlayed() throws Exception {
        QuestionActivity screen = videoQuestions();
        click(screen, R.id.QuestionImage);
        press(AlertDialog.BUTTON_POSITIVE);
        awaitDownload(screen);
        // Compared by length, so a partly written clip fails here.
        assertEquals(4096, clip("2.7.01-101.mp4").length());

        VideoActivity video = follow(screen, VideoActivity.class).get();
        String played = Shadows.shadowOf((VideoView) video.findViewById(R.id.video_player_view)).getVideoURIString();
        assertEquals(clip("2.7.01-101.mp4").getPath(), played);

        // With the clip now on disk, a second tap must lead straight to VideoActivity with no new
        // offer, which shows the clip is fetched only once.
        click(screen, R.id.QuestionImage);
        follow(screen, VideoActivity.class);
    }

    @Test
    public void noDownloadOfflineOrWhenDeclined() {
        QuestionActivity screen = videoQuestions();
        click(screen, R.id.QuestionImage);
        // Held so its state can be checked after the press; later calls to getLatestAlertDialog
        // return newer dialogs.
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(offer.isShowing());

        // Offline, accepting the offer must give the cannot-download message instead of a
        // download, leave no file behind and start no screen.
        online(false);
        click(screen, R.id.QuestionImage);
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .startsWith("Video kann nicht heruntergeladen werden"));
        assertFalse(clip("2.7.01-101.mp4").exists());
        assertNull(Shadows.shadowOf(screen).peekNextStartedActivity());
    }

    @Test
    public void aClipOfTheWrongSizeCountsAsMissing() throws Exception {
        // A 100-byte file under the clip's name must count as missing: the tap offers the download
        // again and Settings still counts both clips.
        try (FileOutputStream out = context.openFileOutput("2.7.01-101.mp4", Context.MODE_PRIVATE)) {
            out.write(new byte[100]);
        }
        QuestionActivity screen = videoQuestions();
        click(screen, R.id.QuestionImage);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(Shadows.shadowOf(screen).peekNextStartedActivity());
        assertEquals("Videos herunterladen (2)", text(start(Settings.class), R.id.tvDownloadVideos));
    }

    @Test
    public void aClipThatTheServerLacksShowsTheFailureToast() throws Exception {
        // Restarted on an empty temporary directory, so the clip request fails and the failure
        // toast must appear; stopServer then stops this replacement.
        server.stop();
        server = VideoServer.start(Files.createTempDirectory("empty").toFile(), KEYSTORE);
        QuestionActivity screen = videoQuestions();
        click(screen, R.id.QuestionImage);
        press(AlertDialog.BUTTON_POSITIVE);
        awaitDownload(screen);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Video konnte nicht geladen werden"));
    }

    @Test
    public void settingsDownloadsAllMissingClips() throws Exception {
        Settings settings = start(Settings.class);
        assertEquals("Videos herunterladen (2)", text(settings, R.id.tvDownloadVideos));
        click(settings, R.id.llDownloadVideos);
        press(AlertDialog.BUTTON_POSITIVE);
        awaitDownload(settings);
        assertEquals(4096, clip("2.7.01-101.mp4").length());
        assertEquals(6144, clip("2.7.01-102.mp4").length());
        // After the download Settings starts a new instance of itself, and that instance must hide
        // the download block because no clip is missing.
        Settings reloaded = follow(settings, Settings.class).get();
        assertFalse(shown(reloaded, R.id.llDownloadVideosBlock));
    }
}
