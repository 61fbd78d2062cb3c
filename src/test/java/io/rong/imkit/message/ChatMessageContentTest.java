/*
 * The app's chat message types carry their content through the IM store and delivery unchanged:
 * encode and the byte[] constructor round-trip it (JSON, non-ASCII text included), a Parcel
 * round-trips it, a body that is not the JSON object leaves the content null, and each type has
 * its own tag, with the header cards stored but not counted as unread.
 */
package io.rong.imkit.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.rong.imlib.MessageTag;

/**
 * The manifest's application class is not created. Only the message classes themselves run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatMessageContentTest {

    /**
     * Holds escaped quotes inside a string value, an emoji made of a surrogate pair, CJK text and
     * a number. A round trip that broke JSON escaping or multi-byte UTF-8 would change this
     * string.
     */
    private static final String CONTENT = "{\"giftName\":\"Rose \\\"red\\\"\",\"text\":\"Hi 😊 你好\",\"count\":3}";

    /**
     * Ten types. Each must have public String and byte[] constructors and a public static CREATOR
     * field, because the reflection below looks them up.
     */
    private static final List<Class<? extends ContentMessage>> TYPES = Arrays.asList(
            ProfileCardMessage.class, GiftMessage.class, DynamicMessage.class, SystemCardMessage.class,
            OfficialMessage.class, GroupBagMessage.class, YayaTeamMessage.class, SecretaryMessage.class,
            ChatAssistantMessage.class, SystemCupidMessage.class);

    /**
     * Chooses the constructor from the argument's runtime type: a byte[] selects the byte[] one,
     * and anything else, null included, selects the String one. A missing constructor throws
     * NoSuchMethodException and fails the test.
     */
    private static ContentMessage create(Class<? extends ContentMessage> type, Object arg) throws Exception {
        Class<?> argType = arg instanceof byte[] ? byte[].class : String.class;
        return type.getConstructor(argType).newInstance(arg);
    }

    @Test
    public void contentSurvivesEncodeDecodeAndParcel() throws Exception {
        for (Class<? extends ContentMessage> type : TYPES) {
            ContentMessage sent = create(type, CONTENT);
            // The bytes from encode go back through the byte[] constructor, the same path a
            // delivered message takes.
            ContentMessage received = create(type, sent.encode());
            assertEquals(type.getSimpleName(), CONTENT, received.getContent());

            Parcel parcel = Parcel.obtain();
            sent.writeToParcel(parcel, 0);
            // Rewinds to 0 after writing; without this, createFromParcel would read from the end
            // of the data.
            parcel.setDataPosition(0);
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) type.getField("CREATOR").get(null);
            ContentMessage copy = (ContentMessage) creator.createFromParcel(parcel);
            parcel.recycle();
            // Checks that each CREATOR builds its own type and not some other class.
            assertEquals(type, copy.getClass());
            assertEquals(type.getSimpleName(), CONTENT, copy.getContent());
        }
    }

    @Test
    public void bodyThatIsNotTheJsonObjectLeavesNoContent() {
        // Four cases: text that is not JSON, zero bytes, null bytes, and the encoding of a null
        // content decoded again.
        assertNull(new GiftMessage("plain text".getBytes(StandardCharsets.UTF_8)).getContent());
        assertNull(new GiftMessage(new byte[0]).getContent());
        assertNull(new SecretaryMessage((byte[]) null).getContent());
        assertNull(new GiftMessage(new GiftMessage((String) null).encode()).getContent());
    }

    @Test
    public void eachTypeHasItsOwnTagAndOnlyCardsAreUncounted() {
        // A set drops duplicates, so its size equals TYPES.size() only when all ten tag values
        // differ.
        Set<String> names = new HashSet<>();
        for (Class<? extends ContentMessage> type : TYPES) {
            MessageTag tag = type.getAnnotation(MessageTag.class);
            assertNotNull(type.getSimpleName(), tag);
            names.add(tag.value());
            boolean card = type == ProfileCardMessage.class || type == SystemCardMessage.class;
            // The flags are compared as an exact int. Any extra flag on a type, or a missing
            // ISCOUNTED on a non-card type, fails the test.
            int expected = card ? MessageTag.ISPERSISTED : MessageTag.ISPERSISTED | MessageTag.ISCOUNTED;
            assertEquals(type.getSimpleName(), expected, tag.flag());
        }
        assertEquals(TYPES.size(), names.size());
    }
}
