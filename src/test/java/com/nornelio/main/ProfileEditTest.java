/*
 * The profile job of the main part against the local server: a nickname typed into
 * EditNameActivity (opened as the profile editor opens it) is saved to the server, handed back to
 * the editor and read back from the server's profile; an empty name is refused without a request.
 * A signature saved from the sign editor that the profile editor opens comes back to the profile
 * editor's sign row and is kept on the server. A label picked in the label editor (opened as the
 * user home's add-label row opens it) is saved to the server and stands among the chosen labels
 * when the editor opens again. A voice clip recorded on the voice screen (opened as the user home's
 * record row opens it) is uploaded and the server keeps it as the user's voice (the user home's
 * voice_url), where the upload stored it, and a clip recorded again keeps the new take's length. Two
 * pictures added from the album beside the avatar show in the profile editor's grid, also when it
 * opens again, where the full profile shows its completion. An avatar deleted from the editor's
 * grid gives way to the first picture beside it.
 */
package com.nornelio.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static testsupport.Waits.await;
import static testsupport.Waits.reply;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.main.activity.EditNameActivity;
import com.nornelio.main.activity.EditSignActivity;
import com.nornelio.main.activity.EditorLabelActivity;
import com.nornelio.main.activity.UserInfoEditorVoiceActivity;
import com.nornelio.main.activity.UserInformationEditorActivity;
import com.nornelio.main.utils.AudioRecorderEx;

import api.AnchorApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import testsupport.SeedLogin;
import testsupport.Taps;
import testsupport.Views;
import testsupport.Waits;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class ProfileEditTest {

    @Before
    public void setUp() throws Exception {
        SeedLogin.routedAs10001();
        Taps.clear();
    }

    private static ActivityController<EditNameActivity> openEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNameActivity.class);
        intent.putExtra("nickname", "Anna");
        return Robolectric.buildActivity(EditNameActivity.class, intent).setup();
    }

    /** Taps closer than 500 ms (wall clock) to the last accepted one are ignored by the click throttle. */
    private static void tap(android.view.View view) throws InterruptedException {
        Thread.sleep(600);
        Taps.tap(view);
    }

    @Test
    public void nicknameIsCheckedThenSavedToTheServerAndReadBack() throws Exception {
        EditNameActivity editor = openEditor().get();
        EditText input = editor.findViewById(R.id.edit);

        // An empty name is refused with a message and no request.
        input.setText("   ");
        tap(editor.findViewById(R.id.btn_save));
        ShadowLooper.idleMainLooper();
        assertFalse(editor.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());

        input.setText("Anna Lee");
        tap(editor.findViewById(R.id.btn_save));
        await(editor::isFinishing);

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(editor).getResultCode());
        assertEquals("Anna Lee", Shadows.shadowOf(editor).getResultIntent().getStringExtra("nickname"));

        AtomicReference<UserBean> profile = new AtomicReference<>();
        CommonHttpUtil.getBaseInfo(profile::set);
        await(() -> profile.get() != null);
        assertEquals("Anna Lee", profile.get().getUserNiceName());
    }

    @Test
    public void signSavedFromTheProfileEditorIsShownThereAndKeptOnTheServer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInformationEditorActivity.class);
        intent.putExtra("normal", false);
        UserInformationEditorActivity profile =
                Robolectric.buildActivity(UserInformationEditorActivity.class, intent).setup().get();
        TextView sign = profile.findViewById(R.id.sign);
        await(() -> "Singing every night".contentEquals(sign.getText()));
        Taps.tap(sign);
        ShadowLooper.idleMainLooper();
        Intent open = Shadows.shadowOf(profile).getNextStartedActivityForResult().intent;
        EditSignActivity editor = Robolectric.buildActivity(EditSignActivity.class, open).setup().get();
        ((EditText) editor.findViewById(R.id.edit)).setText("Duets on Fridays");
        tap(editor.findViewById(R.id.btn_save));
        await(editor::isFinishing);

        Shadows.shadowOf(profile).receiveResult(open, Shadows.shadowOf(editor).getResultCode(),
                Shadows.shadowOf(editor).getResultIntent());
        assertEquals("Duets on Fridays", sign.getText().toString());
        AtomicReference<UserBean> saved = new AtomicReference<>();
        CommonHttpUtil.getBaseInfo(saved::set);
        await(() -> saved.get() != null);
        assertEquals("Duets on Fridays", saved.get().getSignature());
    }

    @Test
    public void voiceRecordedIsUploadedAndKeptAsTheUsersVoice() throws Exception {
        UserInfoEditorVoiceActivity voice = openVoiceEditor();
        View record = voice.findViewById(R.id.btn_record);
        Taps.tap(record);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Taps.tap(record);
        // The test stands in for the microphone: the clip's file holds what it heard.
        File clip = AudioRecorderEx.getInstance().getRecordFile();
        Files.write(clip.toPath(), new byte[]{1, 2, 3, 4});
        Taps.tap(voice.findViewById(R.id.btn_confirm));
        await(voice::isFinishing);

        String me = reply(cb -> AnchorApi.getUserDetails("10001", cb));
        try (InputStream kept = new URL(JSON.parseObject(me).getString("voice_url")).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3, 4}, kept.readAllBytes());
        }
    }

    @Test
    public void voiceRecordedAgainIsKeptWithTheLengthOfTheNewTake() throws Exception {
        UserInfoEditorVoiceActivity voice = openVoiceEditor();
        View record = voice.findViewById(R.id.btn_record);
        // two takes of six seconds; the second is started without deleting the first
        for (int take = 0; take < 2; take++) {
            Taps.tap(record);
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
            Taps.tap(record);
        }
        Files.write(AudioRecorderEx.getInstance().getRecordFile().toPath(), new byte[]{1, 2, 3, 4});
        Taps.tap(voice.findViewById(R.id.btn_confirm));
        await(voice::isFinishing);

        String me = reply(cb -> AnchorApi.getUserDetails("10001", cb));
        assertEquals("6", JSON.parseObject(me).getString("voice_duration"));
    }

    /** The voice editor, with the camera, audio and microphone permissions its record button asks for. */
    private static UserInfoEditorVoiceActivity openVoiceEditor() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO);
        return Robolectric.buildActivity(UserInfoEditorVoiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoEditorVoiceActivity.class)).setup().get();
    }

    /** The profile editor as the me tab opens it, once its grid shows the count of cells. */
    private static UserInformationEditorActivity openProfile(int cells) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInformationEditorActivity.class);
        intent.putExtra("normal", false);
        UserInformationEditorActivity profile =
                Robolectric.buildActivity(UserInformationEditorActivity.class, intent).setup().get();
        RecyclerView grid = profile.findViewById(R.id.recycler_icon);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == cells && Waits.quiet());
        return profile;
    }

    @Test
    public void picturesAddedShowInTheEditorAlsoWhenItOpensAgain() throws Exception {
        reply(cb -> AnchorApi.updateFields("{\"avatar\":\"" + CommonAppConfig.appHost + "/static/medal_1.png\"}", cb));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // the avatar and the add cell
        UserInformationEditorActivity profile = openProfile(2);
        RecyclerView grid = profile.findViewById(R.id.recycler_icon);
        File picture = new File(profile.getCacheDir(), "picture.png");
        ImageIO.write(new BufferedImage(200, 120, BufferedImage.TYPE_INT_RGB), "png", picture);
        for (int cells = 3; cells <= 4; cells++) {
            tap(grid.findViewHolderForAdapterPosition(cells - 2).itemView);
            tap(Views.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), profile.getString(R.string.from_album)));
            // the album hands back the picture, which the crop screen crops
            Intent album = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Shadows.shadowOf(profile).receiveResult(album, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity crop = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, next).setup().get();
            await(() -> crop.findViewById(com.yalantis.ucrop.R.id.menu_crop) != null);
            tap(crop.findViewById(com.yalantis.ucrop.R.id.menu_crop));
            await(crop::isFinishing);
            Shadows.shadowOf(profile).receiveResult(next, Activity.RESULT_OK, Shadows.shadowOf(crop).getResultIntent());
            int shown = cells;
            await(() -> grid.getAdapter().getItemCount() == shown);
        }
        UserInformationEditorActivity again = openProfile(4);
        assertEquals(again.getString(R.string.complete_percent) + "100%",
                ((TextView) again.findViewById(R.id.tv_complete)).getText().toString());
    }

    @Test
    public void avatarDeletedGivesWayToTheFirstPicture() throws Exception {
        String pictures = CommonAppConfig.appHost + "/static/medal_";
        reply(cb -> AnchorApi.updateFields("{\"avatar\":\"" + pictures + "1.png\",\"background\":\"" + pictures + "2.png\"}", cb));
        // the avatar, the picture and the add cell
        UserInformationEditorActivity profile = openProfile(3);
        RecyclerView grid = profile.findViewById(R.id.recycler_icon);
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        ShadowLooper.idleMainLooper();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_more));
        tap(Views.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), profile.getString(R.string.delete)));
        await(Waits::quiet);

        String me = reply(cb -> AnchorApi.getUserDetails("10001", cb));
        assertEquals(pictures + "2.png", JSON.parseObject(me).getString("avatar"));
    }

    /** Opens the label editor as the user home opens it for its owner and waits for its pages. */
    private static EditorLabelActivity openLabelEditor() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        EditorLabelActivity.start(home, "10001");
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        EditorLabelActivity editor = Robolectric.buildActivity(EditorLabelActivity.class, next).setup().get();
        View root = editor.getWindow().getDecorView();
        await(() -> Views.findText(root, "Kind") != null);
        return editor;
    }

    @Test
    public void labelPickedIsSavedAndChosenWhenTheEditorOpensAgain() throws Exception {
        EditorLabelActivity editor = openLabelEditor();
        RecyclerView chosen = editor.findViewById(R.id.recyclerView);
        assertEquals(0, chosen.getAdapter().getItemCount());
        Taps.tap(((View) Views.findText(editor.getWindow().getDecorView(), "Kind").getParent()));
        assertEquals(1, chosen.getAdapter().getItemCount());
        Taps.tap(editor.findViewById(R.id.tv_right));
        await(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(editor).getResultCode());

        RecyclerView again = openLabelEditor().findViewById(R.id.recyclerView);
        assertEquals(1, again.getAdapter().getItemCount());
        assertNotNull(Views.findText(again, "Kind"));
    }
}
