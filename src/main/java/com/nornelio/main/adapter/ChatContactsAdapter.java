/*
 * Shows a list of contacts, one row per ContactsBean taken from the inherited items, each with
 * avatar and frame, name, optional signature, sex icon, grade and a follow button. Two click
 * listeners are built once in the constructor and shared by every row. Each row's bind stores its
 * bean as the tag of the row and of the button, so the listeners recover the bean from the clicked
 * view. A row tap goes to the inherited loadListener and a button tap goes to the
 * ChatOptionListener given through setChatListener; both are dropped when the inherited network
 * check fails.
 */
package com.nornelio.main.adapter;

import chat.ChatOptionListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.ContactsBean;
import com.nornelio.common.custom.GradeView;
import com.nornelio.common.utils.SexIconUtil;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.main.R;

import java.util.List;

public class ChatContactsAdapter extends RefreshAdapter<ContactsBean> {

    private int TYPE_HEAD = 0;
    private int TYPE_ITEM = 1;
    private boolean enableActions;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener followClickListener;
    private ChatOptionListener chatListener;

    public ChatContactsAdapter(Context context) {
        this(context, false);
    }

    public ChatContactsAdapter(Context context, boolean enableActions) {
        super(context);
        this.enableActions = enableActions;
        // Shared by every row, it reads the bean that bind stored as the view's tag, so a view
        // that was never bound (null tag) is ignored; it always reports index 0, not the row
        // position.
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkNetwork()) {
                    return;
                }
                Object tag = v.getTag();
                if (tag == null) {
                    return;
                }
                ContactsBean bean = (ContactsBean) tag;
                if (loadListener != null) {
                    loadListener.onItemClick(bean, 0);
                }
            }
        };

        // Uses the same tag lookup as the row listener but hands the contact's uid and nice name
        // to chatListener with a false flag; with no chatListener set the tap does nothing.
        followClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkNetwork()) {
                    return;
                }
                Object tag = v.getTag();
                if (tag == null) {
                    return;
                }
                ContactsBean bean = (ContactsBean) tag;
                if (chatListener != null) {
                    chatListener.sendContactMessage(bean.getUid(), bean.getUserNiceName(),false);
                }
            }
        };
    }

    /**
     * Left empty because binding happens in the payload overload below, which RecyclerView calls
     * instead of this one.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Only the first payload is used: an empty list means a full bind, while any payload
        // leaves the row as is apart from refreshing the click tags.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        ((ContactHolder) holder).bind(items.get(position), position, payload);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactHolder(inflater.inflate(R.layout.item_contact, parent, false));
    }

    class ContactHolder extends RecyclerView.ViewHolder {

        FrameAvatar avatar;
        TextView nameText;
        TextView signText;
        ImageView sexIcon;
        ImageView levelAnchorIcon;
        GradeView gradeView;
        ImageView signImage;
        TextView followText;
        ImageView followButton;

        public ContactHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            nameText = itemView.findViewById(R.id.name);
            signText = itemView.findViewById(R.id.sign);
            sexIcon = itemView.findViewById(R.id.sex);
            levelAnchorIcon = itemView.findViewById(R.id.level_anchor);
            gradeView = itemView.findViewById(R.id.level);
            signImage = itemView.findViewById(R.id.img_sign);
            followText = itemView.findViewById(R.id.tv_follow);
            followButton = itemView.findViewById(R.id.btn_follow);
            itemView.setOnClickListener(itemClickListener);
            followButton.setOnClickListener(followClickListener);
        }

        /**
         * Tags are set before the payload check so the shared listeners always see the current
         * bean, even on a partial update.
         */
        void bind(ContactsBean bean, int position, Object payload) {
            itemView.setTag(bean);
            followButton.setTag(bean);
            if (payload == null) {
                // A missing header frame gives an empty thumb string, so only the avatar is drawn.
                avatar.setAvatarAndFrame(bean.getAvatar(),bean.getHeader_frame() != null ? bean.getHeader_frame().getThumb() : "");
                nameText.setText(bean.getUserNiceName());
                if (TextUtils.isEmpty(bean.getSignature())) {
                    signText.setVisibility(View.GONE);
                } else {
                    signText.setVisibility(View.VISIBLE);
                    signText.setText(bean.getSignature());
                }
                sexIcon.setImageResource(SexIconUtil.getSexIcon(bean.getSex()));
                levelAnchorIcon.setVisibility(View.GONE);
                avatar.setSignSize(20, 20,0);
                avatar.setSign(bean.getIdentityicon());
                // Only the value 1 marks the contact as living and any other value clears the
                // mark, which matters because holders are reused between rows.
                if(bean.getIsliving() == 1){
                    avatar.setLiving(Boolean.TRUE);
                }else{
                    avatar.setLiving(Boolean.FALSE);
                }
                signImage.setVisibility(View.VISIBLE);
                gradeView.setUserGrade(bean.getLevel());
                // The text label is always hidden and the image button always shown, whatever the
                // bean holds.
                followText.setVisibility(View.GONE);
                followButton.setVisibility(View.VISIBLE);
            }


        }
    }

    /** Sets who is told when a row's chat button sends to that contact. */
    public void setChatListener(ChatOptionListener chatListener) {
        this.chatListener = chatListener;
    }
}
