/*
 * One post of the square feed as the server sends it: its author, text, pictures, video or voice
 * clip, likes and comments. The type field picks the row DynamicListAdapter draws (0 text,
 * 1 pictures, 2 video, 3 voice, 4 header); commentContent holds what the viewer types into the
 * row's comment box and fixVideoHeight the height the video row was given.
 */
package com.nornelio.main.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.FrameAvBean;

import java.util.List;

public class DynamicListAdapterEntity implements MultiItemEntity {

    private String id;
    private String uid;
    private int type;
    private String title;
    private List<String> thumbs;
    private List<String> heads_hd;
    private String width;
    private String height;
    private String href;
    private String video_thumb;
    private String voice;
    private String length;
    private String likes;
    private String islike;
    private String isliving;
    private String isprivate;
    private String create_time;
    private String goodnum;
    private UserInfo userinfo;
    private LikesList likes_list;
    private Comments comments;
    private String fixVideoHeight;
    private CharSequence commentContent;

    /** The row type DynamicListAdapter registers for this post. */
    @JSONField(serialize = false, deserialize = false)
    @Override
    public int getItemType() {
        return type;
    }

    /** Whether the logged-in user wrote this post. */
    @JSONField(serialize = false, deserialize = false)
    public boolean isSelf() {
        return uid != null && uid.equals(CommonAppConfig.getInstance().getUserId());
    }

    /** Returns the post id. */
    public String getId() {
        return id;
    }

    /** Sets the post id. */
    public void setId(String id) {
        this.id = id;
    }

    /** Returns the author's user id. */
    public String getUid() {
        return uid;
    }

    /** Sets the author's user id. */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Returns the post type (0 text, 1 pictures, 2 video, 3 voice, 4 header). */
    public int getType() {
        return type;
    }

    /** Sets the post type. */
    public void setType(int type) {
        this.type = type;
    }

    /** Returns the post text. */
    public String getTitle() {
        return title;
    }

    /** Sets the post text. */
    public void setTitle(String title) {
        this.title = title;
    }

    /** Returns the picture thumbnails. */
    public List<String> getThumbs() {
        return thumbs;
    }

    /** Sets the picture thumbnails. */
    public void setThumbs(List<String> thumbs) {
        this.thumbs = thumbs;
    }

    /** Returns the full-size pictures, in the order of the thumbnails. */
    public List<String> getHeads_hd() {
        return heads_hd;
    }

    /** Sets the full-size pictures. */
    public void setHeads_hd(List<String> heads_hd) {
        this.heads_hd = heads_hd;
    }

    /** Returns the media width in pixels, as text. */
    public String getWidth() {
        return width;
    }

    /** Sets the media width. */
    public void setWidth(String width) {
        this.width = width;
    }

    /** Returns the media height in pixels, as text. */
    public String getHeight() {
        return height;
    }

    /** Sets the media height. */
    public void setHeight(String height) {
        this.height = height;
    }

    /** Returns the video URL. */
    public String getHref() {
        return href;
    }

    /** Sets the video URL. */
    public void setHref(String href) {
        this.href = href;
    }

    /** Returns the video cover picture. */
    public String getVideo_thumb() {
        return video_thumb;
    }

    /** Sets the video cover picture. */
    public void setVideo_thumb(String video_thumb) {
        this.video_thumb = video_thumb;
    }

    /** Returns the voice clip URL. */
    public String getVoice() {
        return voice;
    }

    /** Sets the voice clip URL. */
    public void setVoice(String voice) {
        this.voice = voice;
    }

    /** Returns the voice clip length in seconds, as text. */
    public String getLength() {
        return length;
    }

    /** Sets the voice clip length. */
    public void setLength(String length) {
        this.length = length;
    }

    /** Returns the like count, as text. */
    public String getLikes() {
        return likes;
    }

    /** Sets the like count. */
    public void setLikes(String likes) {
        this.likes = likes;
    }

    /** Returns "1" when the viewer likes the post. */
    public String getIslike() {
        return islike;
    }

    /** Sets whether the viewer likes the post. */
    public void setIslike(String islike) {
        this.islike = islike;
    }

    /** Returns "1" while the author is live. */
    public String getIsliving() {
        return isliving;
    }

    /** Sets whether the author is live. */
    public void setIsliving(String isliving) {
        this.isliving = isliving;
    }

    /** Returns "1" when a chat with the author goes through the private-chat icon. */
    public String getIsprivate() {
        return isprivate;
    }

    /** Sets the private-chat flag. */
    public void setIsprivate(String isprivate) {
        this.isprivate = isprivate;
    }

    /** Returns the posting time as shown. */
    public String getCreate_time() {
        return create_time;
    }

    /** Sets the posting time. */
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /** Returns the author's display number. */
    public String getGoodnum() {
        return goodnum;
    }

    /** Sets the author's display number. */
    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    /** Returns the author. */
    public UserInfo getUserinfo() {
        return userinfo;
    }

    /** Sets the author. */
    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    /** Returns the users who liked the post. */
    public LikesList getLikes_list() {
        return likes_list;
    }

    /** Sets the users who liked the post. */
    public void setLikes_list(LikesList likes_list) {
        this.likes_list = likes_list;
    }

    /** Returns the comments. */
    public Comments getComments() {
        return comments;
    }

    /** Sets the comments. */
    public void setComments(Comments comments) {
        this.comments = comments;
    }

    /** Returns the height, in pixels as text, the video row was drawn with. */
    @JSONField(serialize = false, deserialize = false)
    public String getFixVideoHeight() {
        return fixVideoHeight;
    }

    /** Records the height the video row was drawn with. */
    @JSONField(serialize = false, deserialize = false)
    public void setFixVideoHeight(String fixVideoHeight) {
        this.fixVideoHeight = fixVideoHeight;
    }

    /** Returns the text typed into the row's comment box. */
    @JSONField(serialize = false, deserialize = false)
    public CharSequence getCommentContent() {
        return commentContent;
    }

    /** Keeps the text typed into the row's comment box. */
    @JSONField(serialize = false, deserialize = false)
    public void setCommentContent(CharSequence commentContent) {
        this.commentContent = commentContent;
    }

    /** A post's author or a commenter: name, avatar, badge and avatar frame. */
    public static class UserInfo {

        private String id;
        private String user_nicename;
        private String avatar;
        private String identityicon;
        private FrameAvBean header_frame;

        /** Returns the user id. */
        public String getId() {
            return id;
        }

        /** Sets the user id. */
        public void setId(String id) {
            this.id = id;
        }

        /** Returns the nickname. */
        public String getUser_nicename() {
            return user_nicename;
        }

        /** Sets the nickname. */
        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }

        /** Returns the avatar URL. */
        public String getAvatar() {
            return avatar;
        }

        /** Sets the avatar URL. */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /** Returns the badge shown on the avatar. */
        public String getIdentityicon() {
            return identityicon;
        }

        /** Sets the badge shown on the avatar. */
        public void setIdentityicon(String identityicon) {
            this.identityicon = identityicon;
        }

        /** Returns the avatar frame. */
        public FrameAvBean getHeader_frame() {
            return header_frame;
        }

        /** Sets the avatar frame. */
        public void setHeader_frame(FrameAvBean header_frame) {
            this.header_frame = header_frame;
        }
    }

    /** The users who liked a post. */
    public static class LikesList {

        private List<LikesListUser> user_list;

        /** Returns the users. */
        public List<LikesListUser> getUser_list() {
            return user_list;
        }

        /** Sets the users. */
        public void setUser_list(List<LikesListUser> user_list) {
            this.user_list = user_list;
        }

        /** One user who liked a post. */
        public static class LikesListUser {

            private String uid;
            private String avatar;

            /** Returns the user id. */
            public String getUid() {
                return uid;
            }

            /** Sets the user id. */
            public void setUid(String uid) {
                this.uid = uid;
            }

            /** Returns the avatar URL. */
            public String getAvatar() {
                return avatar;
            }

            /** Sets the avatar URL. */
            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }

    /** A post's comments: their total and the ones shown under it. */
    public static class Comments {

        private String comments;
        private List<CommentListBean> commentlist;

        /** Returns the comment total, as text. */
        public String getComments() {
            return comments;
        }

        /** Sets the comment total. */
        public void setComments(String comments) {
            this.comments = comments;
        }

        /** Returns the comments shown under the post. */
        public List<CommentListBean> getCommentlist() {
            return commentlist;
        }

        /** Sets the comments shown under the post. */
        public void setCommentlist(List<CommentListBean> commentlist) {
            this.commentlist = commentlist;
        }

        /** One comment: its text and its writer. */
        public static class CommentListBean {

            private String content;
            private UserInfo userinfo;

            /** Returns the comment text. */
            public String getContent() {
                return content;
            }

            /** Sets the comment text. */
            public void setContent(String content) {
                this.content = content;
            }

            /** Returns the writer. */
            public UserInfo getUserinfo() {
                return userinfo;
            }

            /** Sets the writer. */
            public void setUserinfo(UserInfo userinfo) {
                this.userinfo = userinfo;
            }
        }
    }
}
