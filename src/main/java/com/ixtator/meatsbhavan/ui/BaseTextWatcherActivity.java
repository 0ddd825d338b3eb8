/*
 * Shows and sends chat messages for one order, kept in the Chats node of Firebase Realtime
 * Database. onCreate binds the views and adds one listener to the whole node. Each snapshot is
 * filtered to this order, sorted by time and redrawn by showMessages. sendMessage pushes a new
 * Chat, which reaches the screen through that same listener, and onDestroy removes the listener.
 */
package com.ixtator.meatsbhavan.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ixtator.meatsbhavan.Id;
import com.ixtator.meatsbhavan.Layout;
import com.ixtator.meatsbhavan.Model.Chat;
import com.ixtator.meatsbhavan.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Chat about one order, opened by WebAppInterface.initiateChatForSingleOrder with the extras
 * ORDER_ID and USER_ID. The activity is the input's TextWatcher.
 */
public class BaseTextWatcherActivity extends BaseActivity implements TextWatcher {

    private static final String TAG = "BaseTextWatcherActivity";

    /**
     * Both come from the intent and may be null; a null orderId matches no chat, so the list stays
     * empty.
     */
    public String orderId;
    public String userId;
    public LinearLayout conversationList;
    public EditText messageInput;
    public View sendButton;
    public View shimmerFrame;
    public DatabaseReference chatsRef;
    public ValueEventListener chatListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_chat);

        orderId = getIntent().getStringExtra("ORDER_ID");
        userId = getIntent().getStringExtra("USER_ID");
        Log.d(TAG, "onCreate: order " + orderId + " user " + userId);

        TextView title = findViewById(Id.header_title);
        title.setText(getString(R.string.chat_title, orderId));
        findViewById(Id.backButton).setOnClickListener(v -> finish());

        conversationList = findViewById(Id.conversation_list);
        shimmerFrame = findViewById(Id.shimmer_frame);
        messageInput = findViewById(Id.messageInput);
        sendButton = findViewById(Id.sendButton);

        messageInput.addTextChangedListener(this);
        // Send starts disabled, and afterTextChanged turns it on once the input holds non-blank
        // text.
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(v -> sendMessage());

        // Loading shows until the first snapshot arrives
        shimmerFrame.setVisibility(View.VISIBLE);
        chatsRef = FirebaseDatabase.getInstance().getReference("Chats");
        // Listens on the whole Chats node, so chats of every order arrive and each change anywhere
        // under it rebuilds this list.
        chatListener = chatsRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                List<Chat> chats = new ArrayList<>();
                for (DataSnapshot child : snapshot.getChildren()) {
                    // Children that map to null or belong to another order are dropped.
                    Chat chat = child.getValue(Chat.class);
                    if (chat != null && orderId != null && orderId.equals(chat.getOrder_id())) {
                        chats.add(chat);
                    }
                }
                // Ascending time puts the newest message last, where the scroll lands; for
                // example, times 300, 100, 200 show as 100, 200, 300.
                chats.sort(Comparator.comparingLong(Chat::getLast_msg_time));
                showMessages(chats);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.e(TAG, "Chat listener cancelled: " + error.getMessage());
                // Hiding the shimmer keeps a cancelled read from leaving the loading view up, and
                // the rows already shown stay as they were.
                shimmerFrame.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Clears and re-inflates every row on each call; an empty list leaves no rows but still hides
     * the shimmer.
     */
    public void showMessages(List<Chat> chats) {
        Log.d(TAG, "showMessages: " + chats.size());
        conversationList.removeAllViews();
        for (Chat chat : chats) {
            // The user's own messages on the right, everyone else's on the left
            int layout = userId != null && userId.equals(chat.getSender())
                    ? Layout.chat_item_right : Layout.chat_item_left;
            // A null userId puts every message on the left. attachToRoot false lets addView below
            // attach the row exactly once.
            View item = getLayoutInflater().inflate(layout, conversationList, false);
            TextView message = item.findViewById(Id.show_message);
            message.setText(chat.getMessage());
            conversationList.addView(item);
        }
        shimmerFrame.setVisibility(View.GONE);
        // The list's direct parent must be a ScrollView, or this cast throws ClassCastException.
        ScrollView scroller = (ScrollView) conversationList.getParent();
        // post waits until the new rows are laid out, so fullScroll reaches the real bottom.
        scroller.post(() -> scroller.fullScroll(View.FOCUS_DOWN));
    }

    public void sendMessage() {
        // Trimming drops messages made only of spaces, matching the check in afterTextChanged.
        String message = messageInput.getText().toString().trim();
        if (message.isEmpty()) {
            Log.d(TAG, "sendMessage: empty message not sent");
            return;
        }
        Chat chat = new Chat(null, message, userId, null, System.currentTimeMillis(), orderId, false);
        // push() creates a new unique child key, so messages never overwrite each other, and the
        // new child comes back through the listener to be shown.
        chatsRef.push().setValue(chat);
        // Clearing the input fires afterTextChanged, which disables send again.
        messageInput.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, "  " trims to length 0 and disables send, while "hi " enables it.
        sendButton.setEnabled(s.toString().trim().length() > 0);
    }

    @Override
    public void onDestroy() {
        // Without this the listener would keep updating the views of the destroyed activity.
        chatsRef.removeEventListener(chatListener);
        super.onDestroy();
    }
}
