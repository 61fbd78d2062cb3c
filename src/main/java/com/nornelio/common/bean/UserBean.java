/*
 * The user as the server sends it (the logged-in user in CommonAppConfig, the users of rooms, cards and
 * lists): identity, levels, coins, counts, badges and what the user wears (frame, medals, car, noble,
 * pretty number, family). Parcelable, so it can travel in intents; subclasses add their own fields.
 */
package com.nornelio.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserBean implements Parcelable {

    /**
     * Each field below is copied in writeToParcel and read back in the Parcel constructor; a field
     * added here but left out of both methods is lost whenever the bean crosses an intent.
     */
    private String id;
    /**
     * Filled from the JSON key user_nicename through the annotated accessors, not from a key named
     * after the field.
     */
    private String userNiceName;
    private String avatar;
    /**
     * Filled from the key avatar_thumb through its annotated accessors.
     */
    private String avatarThumb;
    /**
     * A number, so it is 0 when the JSON leaves it out, while the String fields stay null.
     */
    private int sex;
    private String user_age;
    private String signature;
    /**
     * The coin and vote balances are held as text exactly as sent; any arithmetic needs a parse by
     * the caller.
     */
    private String coin;
    private String votes;
    private int level;
    /**
     * Filled from the key level_anchor through its annotated accessors.
     */
    private int levelAnchor;
    private String goodnum;
    private String goodName;
    private String birthday;
    private String city;
    /**
     * Declared beside city but parcelled near the end, after ident_type; what both parcel methods
     * must agree on is its position in the parcel, not its place here.
     */
    private String country;
    private String fans;
    private String follows;
    private String friend;
    private String visit;
    private String income;
    /**
     * is_anchor, is_radio_anchor and is_default_avatar are flags kept as text, while
     * is_first_recharge and is_pink_vip just below are ints; a caller must test each with the type
     * it has.
     */
    private String is_anchor;
    private String is_radio_anchor;
    private String is_default_avatar;
    private int is_first_recharge;
    private int is_pink_vip;
    private String new_user;
    private int new_visite_nums;
    private int data_point;
    private int isOpenShop;
    private int isEntryRealName;
    /**
     * The three guard fields map to the keys guard_level, guard_type and guard_url through their
     * annotated accessors.
     */
    private int guardLevel;
    private int guardType;
    private String guardUrl;
    private String medal_count;
    /**
     * Another flag kept as a String, so a missing key gives null rather than 0.
     */
    private String is_shutup;
    private String liangNameTip;
    private String level_anchor_icon;
    private String levelicon;
    private String identityicon;
    private String stream;
    private String usertype;
    private String auth_anchor_msg;
    private String auth_type;
    private int ident_type;
    /**
     * The nested objects from here to wear_medal go into the parcel as JSON text, not field by
     * field, so this path needs no Parcelable code in their classes.
     */
    private FrameAvBean header_frame;
    private Family family;
    private Noble noble;
    private Car car;
    private Liang liang;
    private GiftWall giftWall;
    /**
     * Read back with parseArray, so it comes out as a list of MedalWearBean built from the text
     * that was written.
     */
    private List<MedalWearBean> wear_medal;
    /**
     * These fields come after the nested objects in both parcel methods and must keep the same
     * relative order there.
     */
    private int todaySignTask;
    /**
     * A boolean, which the parcel carries as a single byte.
     */
    private boolean isOpenNoble;
    private int red_status;
    /**
     * A long, so it takes writeLong and readLong; using an int pair here would shift every read
     * after it.
     */
    private long create_time;
    private int chatPrivateNum;
    private int chatPrivateUpLimit;

    /** 1 once today's sign-in task is done, 0 before. */
    public int getTodaySignTask() {
        return todaySignTask;
    }

    public void setTodaySignTask(int todaySignTask) {
        this.todaySignTask = todaySignTask;
    }

    /** True when the user holds a noble rank. */
    public boolean getIsOpenNoble() {
        return isOpenNoble;
    }

    public void setIsOpenNoble(boolean isOpenNoble) {
        this.isOpenNoble = isOpenNoble;
    }

    /** Above 0 when the Mine tab shows its red dot. */
    public int getRed_status() {
        return red_status;
    }

    public void setRed_status(int red_status) {
        this.red_status = red_status;
    }

    /** When the account was made, in seconds. */
    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    /** The private chats this user has opened. */
    public int getChatPrivateNum() {
        return chatPrivateNum;
    }

    public void setChatPrivateNum(int chatPrivateNum) {
        this.chatPrivateNum = chatPrivateNum;
    }

    /** How many private chats this user may open. */
    public int getChatPrivateUpLimit() {
        return chatPrivateUpLimit;
    }

    public void setChatPrivateUpLimit(int chatPrivateUpLimit) {
        this.chatPrivateUpLimit = chatPrivateUpLimit;
    }

    /**
     * Left empty for JSON parsing and plain creation; the setters fill the fields afterwards.
     */
    public UserBean() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected UserBean(Parcel in) {
        // Each read must match the type of the matching write (readString for writeString, readInt
        // for writeInt); a wrong type or a skipped field shifts every later value.
        this.id = in.readString();
        this.userNiceName = in.readString();
        this.avatar = in.readString();
        this.avatarThumb = in.readString();
        // sex is the first int; from here on strings and ints mix exactly as in writeToParcel, so
        // keep the two lists side by side when editing.
        this.sex = in.readInt();
        this.user_age = in.readString();
        this.signature = in.readString();
        this.coin = in.readString();
        this.votes = in.readString();
        this.level = in.readInt();
        this.levelAnchor = in.readInt();
        this.goodnum = in.readString();
        this.goodName = in.readString();
        this.birthday = in.readString();
        this.city = in.readString();
        // fans follows city here with no country in between, as in writeToParcel.
        this.fans = in.readString();
        this.follows = in.readString();
        this.friend = in.readString();
        this.visit = in.readString();
        this.income = in.readString();
        this.is_anchor = in.readString();
        this.is_radio_anchor = in.readString();
        this.is_default_avatar = in.readString();
        this.is_first_recharge = in.readInt();
        this.is_pink_vip = in.readInt();
        this.new_user = in.readString();
        this.new_visite_nums = in.readInt();
        this.data_point = in.readInt();
        this.isOpenShop = in.readInt();
        this.isEntryRealName = in.readInt();
        this.guardLevel = in.readInt();
        this.guardType = in.readInt();
        this.guardUrl = in.readString();
        this.medal_count = in.readString();
        this.is_shutup = in.readString();
        this.liangNameTip = in.readString();
        this.level_anchor_icon = in.readString();
        this.levelicon = in.readString();
        this.identityicon = in.readString();
        this.stream = in.readString();
        this.usertype = in.readString();
        this.auth_anchor_msg = in.readString();
        this.auth_type = in.readString();
        this.ident_type = in.readInt();
        // country comes after ident_type here to match its place in writeToParcel, not its
        // declaration.
        this.country = in.readString();
        // Each nested object is rebuilt by parsing the JSON string the writer produced; where the
        // writer put null for a missing object, this line gets that null as its text.
        this.header_frame = JSON.parseObject(in.readString(), FrameAvBean.class);
        this.family = JSON.parseObject(in.readString(), Family.class);
        this.noble = JSON.parseObject(in.readString(), Noble.class);
        this.car = JSON.parseObject(in.readString(), Car.class);
        this.liang = JSON.parseObject(in.readString(), Liang.class);
        this.giftWall = JSON.parseObject(in.readString(), GiftWall.class);
        // The medal list uses parseArray because the writer turned the whole list into one JSON
        // array, not a single object.
        this.wear_medal = JSON.parseArray(in.readString(), MedalWearBean.class);
        this.todaySignTask = in.readInt();
        // The byte written as 1 or 0 becomes a boolean again: 1 gives true and 0 gives false.
        this.isOpenNoble = in.readByte() != 0;
        this.red_status = in.readInt();
        // readLong pairs with the writeLong of create_time; reading an int here would misalign the
        // last two ints.
        this.create_time = in.readLong();
        this.chatPrivateNum = in.readInt();
        // The last value of this class; anything a subclass writes after these fields starts right
        // after it, so such a subclass has to read these fields first.
        this.chatPrivateUpLimit = in.readInt();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The annotation on both accessors ties the property to the key user_nicename for parsing and
     * for toJSONString; dropping it from one side makes that direction use the name userNiceName.
     */
    @JSONField(name = "user_nicename")
    public String getUserNiceName() {
        return userNiceName;
    }

    @JSONField(name = "user_nicename")
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Both accessors carry avatar_thumb so that reading and writing JSON use the same key.
     */
    @JSONField(name = "avatar_thumb")
    public String getAvatarThumb() {
        return avatarThumb;
    }

    @JSONField(name = "avatar_thumb")
    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUser_age() {
        return user_age;
    }

    public void setUser_age(String user_age) {
        this.user_age = user_age;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getVotes() {
        return votes;
    }

    public void setVotes(String votes) {
        this.votes = votes;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Both accessors carry level_anchor; the int default of 0 stands when the key is absent.
     */
    @JSONField(name = "level_anchor")
    public int getLevelAnchor() {
        return levelAnchor;
    }

    @JSONField(name = "level_anchor")
    public void setLevelAnchor(int levelAnchor) {
        this.levelAnchor = levelAnchor;
    }

    public String getGoodnum() {
        return goodnum;
    }

    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /** The user's country code. */
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getFollows() {
        return follows;
    }

    public void setFollows(String follows) {
        this.follows = follows;
    }

    public String getFriend() {
        return friend;
    }

    public void setFriend(String friend) {
        this.friend = friend;
    }

    public String getVisit() {
        return visit;
    }

    public void setVisit(String visit) {
        this.visit = visit;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getIs_anchor() {
        return is_anchor;
    }

    public void setIs_anchor(String is_anchor) {
        this.is_anchor = is_anchor;
    }

    public String getIs_radio_anchor() {
        return is_radio_anchor;
    }

    public void setIs_radio_anchor(String is_radio_anchor) {
        this.is_radio_anchor = is_radio_anchor;
    }

    public String getIs_default_avatar() {
        return is_default_avatar;
    }

    public void setIs_default_avatar(String is_default_avatar) {
        this.is_default_avatar = is_default_avatar;
    }

    public int getIs_first_recharge() {
        return is_first_recharge;
    }

    public void setIs_first_recharge(int is_first_recharge) {
        this.is_first_recharge = is_first_recharge;
    }

    public int getIs_pink_vip() {
        return is_pink_vip;
    }

    public void setIs_pink_vip(int is_pink_vip) {
        this.is_pink_vip = is_pink_vip;
    }

    public String getNew_user() {
        return new_user;
    }

    public void setNew_user(String new_user) {
        this.new_user = new_user;
    }

    public int getNew_visite_nums() {
        return new_visite_nums;
    }

    public void setNew_visite_nums(int new_visite_nums) {
        this.new_visite_nums = new_visite_nums;
    }

    public int getData_point() {
        return data_point;
    }

    public void setData_point(int data_point) {
        this.data_point = data_point;
    }

    public int getIsOpenShop() {
        return isOpenShop;
    }

    public void setIsOpenShop(int isOpenShop) {
        this.isOpenShop = isOpenShop;
    }

    public int getIsEntryRealName() {
        return isEntryRealName;
    }

    public void setIsEntryRealName(int isEntryRealName) {
        this.isEntryRealName = isEntryRealName;
    }

    /**
     * The guard accessors are annotated in pairs, getter and setter alike, so parse and serialise
     * agree on each key.
     */
    @JSONField(name = "guard_level")
    public int getGuardLevel() {
        return guardLevel;
    }

    @JSONField(name = "guard_level")
    public void setGuardLevel(int guardLevel) {
        this.guardLevel = guardLevel;
    }

    @JSONField(name = "guard_type")
    public int getGuardType() {
        return guardType;
    }

    @JSONField(name = "guard_type")
    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }

    @JSONField(name = "guard_url")
    public String getGuardUrl() {
        return guardUrl;
    }

    @JSONField(name = "guard_url")
    public void setGuardUrl(String guardUrl) {
        this.guardUrl = guardUrl;
    }

    public String getMedal_count() {
        return medal_count;
    }

    public void setMedal_count(String medal_count) {
        this.medal_count = medal_count;
    }

    public String getIs_shutup() {
        return is_shutup;
    }

    public void setIs_shutup(String is_shutup) {
        this.is_shutup = is_shutup;
    }

    public String getLiangNameTip() {
        return liangNameTip;
    }

    public void setLiangNameTip(String liangNameTip) {
        this.liangNameTip = liangNameTip;
    }

    public String getLevel_anchor_icon() {
        return level_anchor_icon;
    }

    public void setLevel_anchor_icon(String level_anchor_icon) {
        this.level_anchor_icon = level_anchor_icon;
    }

    public String getLevelicon() {
        return levelicon;
    }

    public void setLevelicon(String levelicon) {
        this.levelicon = levelicon;
    }

    public String getIdentityicon() {
        return identityicon;
    }

    public void setIdentityicon(String identityicon) {
        this.identityicon = identityicon;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getAuth_anchor_msg() {
        return auth_anchor_msg;
    }

    public void setAuth_anchor_msg(String auth_anchor_msg) {
        this.auth_anchor_msg = auth_anchor_msg;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public int getIdentType() {
        return ident_type;
    }

    public void setIdent_type(int ident_type) {
        this.ident_type = ident_type;
    }

    /**
     * Null when the JSON has no header_frame; writeToParcel then writes null in its slot.
     */
    public FrameAvBean getHeader_frame() {
        return header_frame;
    }

    public void setHeader_frame(FrameAvBean header_frame) {
        this.header_frame = header_frame;
    }

    public Family getFamily() {
        return family;
    }

    public void setFamily(Family family) {
        this.family = family;
    }

    public Noble getNoble() {
        return noble;
    }

    public void setNoble(Noble noble) {
        this.noble = noble;
    }

    public Car getCar() {
        return car;
    }

    public void setCar(Car car) {
        this.car = car;
    }

    public Liang getLiang() {
        return liang;
    }

    public void setLiang(Liang liang) {
        this.liang = liang;
    }

    public GiftWall getGiftWall() {
        return giftWall;
    }

    public void setGiftWall(GiftWall giftWall) {
        this.giftWall = giftWall;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
    public List<MedalWearBean> getWear_medal() {
        return wear_medal;
    }

    /**
     * Keeps the given list, not a copy.
     */
    public void setWear_medal(List<MedalWearBean> wear_medal) {
        this.wear_medal = wear_medal;
    }

    /**
     * 0 says the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields; the nested objects go as JSON text. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the contract with the Parcel constructor; a field added or
        // moved here must be added or moved there at the same position.
        dest.writeString(id);
        dest.writeString(userNiceName);
        dest.writeString(avatar);
        dest.writeString(avatarThumb);
        // sex, level and the other int fields use writeInt, so the reader must use readInt at the
        // same positions.
        dest.writeInt(sex);
        dest.writeString(user_age);
        dest.writeString(signature);
        dest.writeString(coin);
        dest.writeString(votes);
        dest.writeInt(level);
        dest.writeInt(levelAnchor);
        dest.writeString(goodnum);
        dest.writeString(goodName);
        dest.writeString(birthday);
        dest.writeString(city);
        // fans comes straight after city; country is written much later.
        dest.writeString(fans);
        dest.writeString(follows);
        dest.writeString(friend);
        dest.writeString(visit);
        dest.writeString(income);
        dest.writeString(is_anchor);
        dest.writeString(is_radio_anchor);
        dest.writeString(is_default_avatar);
        dest.writeInt(is_first_recharge);
        dest.writeInt(is_pink_vip);
        dest.writeString(new_user);
        dest.writeInt(new_visite_nums);
        dest.writeInt(data_point);
        dest.writeInt(isOpenShop);
        dest.writeInt(isEntryRealName);
        dest.writeInt(guardLevel);
        dest.writeInt(guardType);
        dest.writeString(guardUrl);
        dest.writeString(medal_count);
        dest.writeString(is_shutup);
        dest.writeString(liangNameTip);
        dest.writeString(level_anchor_icon);
        dest.writeString(levelicon);
        dest.writeString(identityicon);
        dest.writeString(stream);
        dest.writeString(usertype);
        dest.writeString(auth_anchor_msg);
        dest.writeString(auth_type);
        dest.writeInt(ident_type);
        // country is written here, after ident_type, and read back at the same point.
        dest.writeString(country);
        // A missing nested object is written as null instead of being passed to toJSONString, so
        // its slot still exists and the values after it keep their positions.
        dest.writeString(header_frame == null ? null : JSON.toJSONString(header_frame));
        dest.writeString(family == null ? null : JSON.toJSONString(family));
        dest.writeString(noble == null ? null : JSON.toJSONString(noble));
        dest.writeString(car == null ? null : JSON.toJSONString(car));
        dest.writeString(liang == null ? null : JSON.toJSONString(liang));
        dest.writeString(giftWall == null ? null : JSON.toJSONString(giftWall));
        // The whole medal list becomes one JSON array string.
        dest.writeString(wear_medal == null ? null : JSON.toJSONString(wear_medal));
        dest.writeInt(todaySignTask);
        // The boolean goes as a byte: true gives 1 and false gives 0.
        dest.writeByte((byte) (isOpenNoble ? 1 : 0));
        dest.writeInt(red_status);
        dest.writeLong(create_time);
        dest.writeInt(chatPrivateNum);
        dest.writeInt(chatPrivateUpLimit);
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild the bean; renaming it or
     * making it non-static breaks unparcelling.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, so all reading stays in one place.
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new UserBean[size];
        }
    };

    /** The car (mount) a user rides in: its id, name and entrance animation (swf). */
    public static class Car {
        /**
         * An int, unlike the String ids elsewhere in the bean, so it is 0 when absent.
         */
        private int id;
        private String name;
        private String thumb;
        private String swf;
        /**
         * The animation time is kept as text; this class does not parse it.
         */
        private String swftime;
        private String words;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getSwf() {
            return swf;
        }

        public void setSwf(String swf) {
            this.swf = swf;
        }

        public String getSwftime() {
            return swftime;
        }

        public void setSwftime(String swftime) {
            this.swftime = swftime;
        }

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }

    }

    /** The noble rank of a user: level, name, expiry, and whether the user enters rooms invisibly. */
    public static class Noble {
        private String noble_level;
        private String noble_name;
        private String expire_time;
        private boolean live_invisible;
        private boolean list_invisible;
        private boolean close_nobleEffect;

        public String getNoble_level() {
            return noble_level;
        }

        public void setNoble_level(String noble_level) {
            this.noble_level = noble_level;
        }

        public String getNoble_name() {
            return noble_name;
        }

        public void setNoble_name(String noble_name) {
            this.noble_name = noble_name;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        /**
         * The boolean accessors here use the get prefix rather than is.
         */
        public boolean getLive_invisible() {
            return live_invisible;
        }

        public void setLive_invisible(boolean live_invisible) {
            this.live_invisible = live_invisible;
        }

        /** Hidden from a room's ranking lists. */
        public boolean getList_invisible() {
            return list_invisible;
        }

        public void setList_invisible(boolean list_invisible) {
            this.list_invisible = list_invisible;
        }

        /** The noble entry effect switched off. */
        public boolean getClose_nobleEffect() {
            return close_nobleEffect;
        }

        public void setClose_nobleEffect(boolean close_nobleEffect) {
            this.close_nobleEffect = close_nobleEffect;
        }

    }

    /** The family of a user: id, name, level, avatar and its chat group. */
    public static class Family {
        private String id;
        private String name;
        /**
         * An int, so a missing level reads as 0.
         */
        private int family_level;
        private String avatar;
        private String family_group;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getFamily_level() {
            return family_level;
        }

        public void setFamily_level(int family_level) {
            this.family_level = family_level;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getFamily_group() {
            return family_group;
        }

        public void setFamily_group(String family_group) {
            this.family_group = family_group;
        }

    }

    /** The pretty number of a user ("0" when none). */
    public static class Liang {
        /**
         * Compare name with the text "0"; because it is a String, it is null rather than "0" when
         * the key is absent.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /** The gift wall of a user: the lit share as text. */
    public static class GiftWall {
        /**
         * Kept as text, so display code shows it as received and must parse it for any arithmetic.
         */
        private String ratio;

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

    }

}
