/*
 * Tests the per-order chat screen that the WebView bridge opens, with messages kept under the
 * Chats path of the Firebase Realtime Database. setUp launches MainActivity against the local
 * store server and waits for the messaging token, so Firebase is running before the database is
 * touched. openChat asks the bridge to start the chat, takes the Intent it fired and builds
 * BaseTextWatcherActivity from it. stored reads back every Chats entry with a one-off listener,
 * and assertMessage checks a row's text and which side it is aligned to.
 */
package com.ixtator.meatsbhavan;

import static com.ixtator.meatsbhavan.StoreTestSupport.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ixtator.meatsbhavan.Model.Chat;
import com.ixtator.meatsbhavan.ui.BaseTextWatcherActivity;
import com.ixtator.meatsbhavan.ui.MainActivity;
import com.ixtator.meatsbhavan.util.Constant;
import com.ixtator.meatsbhavan.web.WebAppInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.internal.operators.observable.b;
import store.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
    private StoreServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = StoreTestSupport.startServer();
        main = StoreTestSupport.launch();
        // The token is stored once the Firebase app has started from the store's config
        awaitMain(() -> !b.j(Constant.FCM_TOKEN).isEmpty());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void opensListsOrderMessagesAndSends() {
        DatabaseReference chats = FirebaseDatabase.getInstance().getReference("Chats");
        // The messages are pushed out of time order, three for ORD-1 and one for ORD-2. The screen
        // must show only ORD-1's messages, ordered by their times 1000, 2000 and 3000, so Hello
        // comes first although it was pushed second.
        chats.push().setValue(new Chat("7", "On its way", "store", "Store", 3000L, "ORD-1", false));
        chats.push().setValue(new Chat(null, "Hello", "7", null, 1000L, "ORD-1", true));
        chats.push().setValue(new Chat(null, "Other order", "7", null, 1500L, "ORD-2", false));
        chats.push().setValue(new Chat(null, "Is it packed?", "7", null, 2000L, "ORD-1", true));

        BaseTextWatcherActivity chat = openChat("7", "ORD-1");
        assertEquals("Order #ORD-1", ((TextView) chat.findViewById(Id.header_title)).getText().toString());
        assertEquals(View.GONE, chat.findViewById(Id.shimmer_frame).getVisibility());
        LinearLayout list = chat.findViewById(Id.conversation_list);
        // The ORD-2 message is filtered out, leaving three rows.
        assertEquals(3, list.getChildCount());
        // User 7's own messages align to END, and the one whose third argument is store aligns to
        // START.
        assertMessage(list, 0, "Hello", Gravity.END);
        assertMessage(list, 1, "Is it packed?", Gravity.END);
        assertMessage(list, 2, "On its way", Gravity.START);

        EditText input = chat.findViewById(Id.messageInput);
        View send = chat.findViewById(Id.sendButton);
        input.setText("Please ring the bell");
        // Any non-blank input enables the send button.
        assertTrue(send.isEnabled());
        long before = System.currentTimeMillis();
        send.performClick();
        // Idling lets the database write and the list refresh run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        List<Chat> stored = stored();
        // Five entries: the four seeded above plus the one just sent.
        assertEquals(5, stored.size());
        // Push keys sort by creation time and the snapshot keeps that order, so the new message is
        // last.
        Chat sent = stored.get(4);
        assertEquals("Please ring the bell", sent.getMessage());
        assertEquals("7", sent.getSender());
        assertEquals("ORD-1", sent.getOrder_id());
        assertFalse(sent.isIsseen());
        // The timestamp must fall between the moment before the click and now.
        assertTrue(sent.getLast_msg_time() >= before && sent.getLast_msg_time() <= System.currentTimeMillis());
        assertEquals(4, list.getChildCount());
        assertMessage(list, 3, "Please ring the bell", Gravity.END);
        // Sending clears the input, and that disables the button again.
        assertEquals("", input.getText().toString());
        assertFalse(send.isEnabled());
    }

    @Test
    public void emptyMessageIsNotSent() {
        BaseTextWatcherActivity chat = openChat("7", "ORD-1");
        EditText input = chat.findViewById(Id.messageInput);
        View send = chat.findViewById(Id.sendButton);
        assertFalse(send.isEnabled());
        // Whitespace alone counts as empty: the button stays disabled and a forced click stores
        // nothing.
        input.setText("   ");
        assertFalse(send.isEnabled());
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stored().isEmpty());
        assertEquals(0, ((LinearLayout) chat.findViewById(Id.conversation_list)).getChildCount());
    }

    private BaseTextWatcherActivity openChat(String userId, String orderId) {
        WebAppInterface bridge = (WebAppInterface) shadowOf(main.webView).getJavascriptInterface("Android");
        // Robolectric records the started Intent instead of launching it, so the chat activity is
        // built by hand from that Intent.
        bridge.initiateChatForSingleOrder(userId, orderId);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseTextWatcherActivity.class.getName(), intent.getComponent().getClassName());
        BaseTextWatcherActivity chat = Robolectric.buildActivity(BaseTextWatcherActivity.class, intent).setup().get();
        // Idle so the database load and list rendering finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    private static void assertMessage(LinearLayout list, int index, String text, int side) {
        TextView message = list.getChildAt(index).findViewById(Id.show_message);
        assertEquals(text, message.getText().toString());
        // The side is read from the message view's FrameLayout gravity.
        assertEquals(side, ((FrameLayout.LayoutParams) message.getLayoutParams()).gravity);
    }

    private static List<Chat> stored() {
        List<Chat> chats = new ArrayList<>();
        // The value listener receives the whole Chats node, and its children are collected in
        // snapshot order.
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    chats.add(child.getValue(Chat.class));
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Chats");
        ref.addValueEventListener(listener);
        // The callback is delivered on the main looper, so one idle fills the list. The listener
        // is then removed so later writes do not append to a list already returned.
        shadowOf(Looper.getMainLooper()).idle();
        ref.removeEventListener(listener);
        return chats;
    }
}
