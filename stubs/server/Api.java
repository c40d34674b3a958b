// Stand-in for the app's server: the in-memory state and every endpoint that the app calls, from requests and seed.json.
package server;

import static server.ServerStandIn.GSON;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Stream;

/**
 * Replies are maps that Gson writes with the field names of the app's model classes; times are
 * epoch-ms strings; pages are 1-based. Callers hold the lock on this object.
 */
public final class Api {
    /** A refused request: the envelope carries this code (401, 519, 500…601) and message. */
    static final class Refuse extends RuntimeException {
        final int code;
        Refuse(int code, String message) { super(message); this.code = code; }
    }

    public static final class User {
        public String id, phone, name, avatar = "", description = "", realName, idcard;
        public boolean identified, cancelled, closed; // closed: shut up in every commune (the seed sets it)
        public long ctime, mtime;
    }
    /** type OWNER/ADMIN/MEMBER; shutUpStatus ABLE, DISABLE (for good) or a timed one (HOUR1…DAY7) until shutUpEnd. */
    public static final class Member {
        public String userId, type = "MEMBER", nickname, shutUpStatus = "ABLE";
        public int shutUpHours; // seed only: a timed mute runs this long from the start
        public long joinTime, shutUpStart, shutUpEnd;
    }
    public static final class Channel {
        public String channelId, channelName, channelTypeId, iconTypeId, channelIntroduce, type, contentLink, contentPic;
    }
    public static final class Group { public String groupName = ""; public List<Channel> channels = new ArrayList<>(); }
    public static final class Commune {
        public String id, name, introduce, cover, logo;
        public int sort;
        public List<Member> members = new ArrayList<>();
        public List<Group> groups = new ArrayList<>();
    }
    public static final class Post {
        public String id, communeId, channelId, userId, description, pureContent, content;
        public List<String> pictures = new ArrayList<>();
        public long ctime;
        public boolean top, deleted;
        public final Map<String, Set<String>> likes = new LinkedHashMap<>(); // like type -> user ids
    }
    /** parentId null = a comment on the post; else a reply under that comment (to targetId, a comment or a reply). */
    public static final class Comment {
        public String id, articleId, userId, parentId, targetId, targetType, targetUserId, content;
        public long ctime;
        public int floor;
        public boolean deleted;
        public final Set<String> likes = new LinkedHashSet<>();
    }
    /** seen: when the follower last opened the followed user's page (the follow strip's red dot). */
    public static final class Follow { public String id, followerId, followingId; public long ctime, mtime, seen; }
    public static final class Favorite { public String id, userId, domainId, type; public long ctime; }
    /** original*: what the message is about; commentId: the comment that caused it (COMMENTS). */
    public static final class Message {
        public String id, userId, senderId, type, businessId, data, originalId, originalType, commentId, state = "UNREAD";
        public long ctime, mtime;
    }

    static final List<String> LIKE_TYPES = List.of("LIKE", "NOTLIKE", "QUESTION");
    private static final SecureRandom RANDOM = new SecureRandom();

    final String base;
    public final JsonObject seed;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<Commune> communes = new ArrayList<>();
    public final Map<String, Post> posts = new LinkedHashMap<>();
    public final Map<String, Comment> comments = new LinkedHashMap<>();
    public final List<Follow> follows = new ArrayList<>();
    public final List<Favorite> favorites = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<JsonObject> reports = new ArrayList<>();
    /**
     * Gate keys, login tokens and pending SMS codes live only in these maps, so every login ends
     * when the process stops and the app has to sign in again.
     */
    final Map<String, String> gates = new HashMap<>(), tokens = new HashMap<>(), sms = new HashMap<>();
    final Map<String, Long> lastRead = new HashMap<>(); // "userId/channelId" -> ms
    final Map<String, byte[]> pictures = new HashMap<>();
    private long lastId = 10000, lastTime;

    Api(String base, JsonObject seed) {
        this.base = base;
        this.seed = seed;
        long now = now();
        for (User u : GSON.fromJson(seed.get("users"), User[].class)) {
            u.ctime = u.mtime = now;
            users.put(u.id, u);
        }
        communes.addAll(List.of(GSON.fromJson(seed.get("communes"), Commune[].class)));
        for (Commune c : communes) for (Member m : c.members) {
            m.joinTime = now;
            if (m.shutUpHours > 0) { m.shutUpStart = now; m.shutUpEnd = now + m.shutUpHours * 3_600_000L; }
        }
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> env(int code, String message, Object data) {
        return map("code", code, "message", message, "data", data, "success", code == 200);
    }

    static Map<String, Object> ok(Object data) { return env(200, "成功", data); }

    static Refuse refuse(String message) { return new Refuse(500, message); }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String need(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.isBlank()) throw refuse("缺少参数 " + key);
        return v.trim();
    }

    static String first(String a, String b) { return a != null && !a.isBlank() ? a : b; }

    static int num(JsonObject o, String key, int def) {
        try { return Integer.parseInt(Objects.requireNonNull(str(o, key)).trim()); } catch (RuntimeException e) { return def; }
    }

    static boolean flag(JsonObject o, String key) { return "true".equalsIgnoreCase(str(o, key)); }

    static String s(long ms) { return String.valueOf(ms); }

    String newId() { return String.valueOf(++lastId); }

    /** Strictly increasing, so things made in one millisecond still sort by age. */
    long now() { return lastTime = Math.max(System.currentTimeMillis(), lastTime + 1); }

    String url(String path) { return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path; }

    static String masked(String phone) { return phone == null || phone.length() < 11 ? "" : phone.substring(0, 3) + "****" + phone.substring(7); }

    /** 1-based page of a list: {content,total,pageNo,pageSize,pages}. */
    static <T> Map<String, Object> page(List<T> all, JsonObject q, int defaultSize, Function<T, Object> view) {
        int no = Math.max(1, num(q, "pageNo", 1)), size = Math.max(1, num(q, "pageSize", defaultSize));
        List<Object> content = all.stream().skip((long) (no - 1) * size).limit(size).map(view).toList();
        return map("content", content, "total", all.size(), "pageNo", no, "pageSize", size, "pages", (all.size() + size - 1) / size);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("^\\D+", "").split("\\D+"), y = b.replaceAll("^\\D+", "").split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Long.compare(i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0, i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /** Mainland ID number: 17 digits and the ISO 7064 check character. */
    static boolean validIdCard(String n) {
        if (!n.matches("\\d{17}[\\dXx]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (n.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(n.charAt(17));
    }

    Commune commune(String id) {
        return communes.stream().filter(c -> c.id.equals(id)).findFirst().orElseThrow(() -> refuse("公社不存在"));
    }

    static Member member(Commune c, String userId) {
        return c.members.stream().filter(m -> m.userId.equals(userId)).findFirst().orElse(null);
    }

    static String role(Commune c, String userId) {
        Member m = member(c, userId);
        return m == null ? "NOTMEMBER" : m.type;
    }

    static boolean isManager(Commune c, String userId) { return List.of("OWNER", "ADMIN").contains(role(c, userId)); }

    static String position(Member m) { return m == null ? "" : m.type.equals("OWNER") ? "房主" : m.type.equals("ADMIN") ? "管理员" : ""; }

    static int positionType(Member m) { return m == null ? 0 : m.type.equals("OWNER") ? 20 : m.type.equals("ADMIN") ? 10 : 1; }

    /** ABLE once a timed mute has run out. */
    String muteStatus(Member m) {
        return List.of("ABLE", "DISABLE").contains(m.shutUpStatus) || m.shutUpEnd > System.currentTimeMillis() ? m.shutUpStatus : "ABLE";
    }

    String muteEnd(Member m) { return List.of("ABLE", "DISABLE").contains(muteStatus(m)) ? "" : s(m.shutUpEnd); }

    User user(String id) {
        User u = id == null ? null : users.get(id);
        if (u == null) throw refuse("用户不存在");
        return u;
    }

    /** The name shown in a commune: the member's nickname there, else the profile name. */
    String nameIn(Commune c, String userId) {
        Member m = member(c, userId);
        return m != null && m.nickname != null && !m.nickname.isBlank() ? m.nickname : user(userId).name;
    }

    static Stream<Channel> channels(Commune c) { return c.groups.stream().flatMap(g -> g.channels.stream()); }

    Stream<Post> livePosts() { return posts.values().stream().filter(p -> !p.deleted); }

    Post post(String id) {
        Post p = id == null ? null : posts.get(id);
        if (p == null || p.deleted) throw refuse("帖子不存在或已被删除");
        return p;
    }

    boolean dead(Comment x) {
        return x.deleted || posts.get(x.articleId).deleted || x.parentId != null && comments.get(x.parentId).deleted;
    }

    Stream<Comment> liveComments(Post p) { return comments.values().stream().filter(x -> x.articleId.equals(p.id) && !dead(x)); }

    /** Posts in a BBS channel since the member last read it (or joined), by others. */
    int unread(Commune c, Channel ch, String userId) {
        Member m = member(c, userId);
        if (m == null || !"1002".equals(ch.channelTypeId)) return 0;
        long since = lastRead.getOrDefault(userId + "/" + ch.channelId, m.joinTime);
        return (int) livePosts().filter(p -> p.channelId.equals(ch.channelId) && p.ctime > since && !p.userId.equals(userId)).count();
    }

    boolean hasUnread(Commune c, User me) { return channels(c).anyMatch(ch -> unread(c, ch, me.id) > 0); }

    Optional<Follow> follow(String from, String to) {
        return follows.stream().filter(f -> f.followerId.equals(from) && f.followingId.equals(to)).findFirst();
    }

    /** FOLLOW, FRIEND (both ways) or UNFOLLOW, from a's side. */
    String relation(String a, String b) {
        return follow(a, b).isEmpty() ? "UNFOLLOW" : follow(b, a).isPresent() ? "FRIEND" : "FOLLOW";
    }

    void notify(String to, String from, String type, String businessId, String data, String originalId, String originalType, String commentId) {
        if (to == null || to.equals(from)) return;
        Message m = new Message();
        m.id = newId();
        m.userId = to;
        m.senderId = from;
        m.type = type;
        m.businessId = businessId;
        m.data = data;
        m.originalId = originalId;
        m.originalType = originalType;
        m.commentId = commentId;
        m.ctime = m.mtime = now();
        messages.add(m);
    }

    /** Posting and commenting: a member who passed the ID check and is not muted. */
    void mayWrite(Commune c, User me) {
        Member m = member(c, me.id);
        if (m == null) throw refuse("请先加入公社");
        if (!me.identified) throw new Refuse(519, "请先完成实名认证");
        if (me.closed || !muteStatus(m).equals("ABLE")) throw refuse("你已被禁言，暂时不能发言");
    }

    // ---------------------------------------------------------------- views (model/*.kt field names)

    Map<String, Object> userView(User u, User me) { // CommuneUser
        return map("avatar", url(u.avatar), "ctime", s(u.ctime), "description", u.description, "id", u.id, "mtime", s(u.mtime),
                "name", u.name, "state", u.cancelled ? "CANCELLED" : "NORMAL",
                "userPhoneNumbers", u == me ? u.phone : masked(u.phone), "wasIdentify", u.identified);
    }

    Map<String, Object> profile(User u, User me) { // CommuneUserDataModel
        long likes = posts.values().stream().filter(p -> !p.deleted && p.userId.equals(u.id))
                .mapToLong(p -> p.likes.values().stream().mapToInt(Set::size).sum()).sum()
                + comments.values().stream().filter(x -> !dead(x) && x.userId.equals(u.id)).mapToLong(x -> x.likes.size()).sum();
        return map("communeUser", userView(u, me), "followState", u == me ? null : relation(me.id, u.id),
                "followerCount", follows.stream().filter(f -> f.followingId.equals(u.id)).count(),
                "followingCount", follows.stream().filter(f -> f.followerId.equals(u.id)).count(), "likeCount", likes);
    }

    Map<String, Object> communeView(Commune c, User me) { // CommuneModel
        return map("id", c.id, "name", c.name, "cover", url(c.cover), "logo", url(c.logo), "introduce", c.introduce,
                "joined", member(c, me.id) != null, "sort", c.sort, "unread", hasUnread(c, me));
    }

    Map<String, Object> channelView(Commune c, Channel ch, User me) { // CommuneChannelModel
        Post latest = livePosts().filter(p -> p.channelId.equals(ch.channelId)).max(Comparator.comparingLong(p -> p.ctime)).orElse(null);
        return map("channelName", ch.channelName, "channelId", ch.channelId, "channelTypeId", ch.channelTypeId, "iconTypeId", ch.iconTypeId,
                "channelIntroduce", ch.channelIntroduce, "latestAuthor", latest == null ? null : nameIn(c, latest.userId),
                "latestNews", latest == null ? null : latest.description, "unReadNum", unread(c, ch, me.id),
                "contentLink", ch.contentLink, "contentPic", url(ch.contentPic), "type", ch.type);
    }

    List<Object> likes(Map<String, Set<String>> byType, User me) { // LikeModel ×3: LIKE, NOTLIKE, QUESTION
        return LIKE_TYPES.stream().map(t -> (Object) map("type", t, "num", byType.get(t).size(), "clickedByThisUser", byType.get(t).contains(me.id))).toList();
    }

    int commentNum(Post p) { return (int) liveComments(p).count(); }

    List<Object> hotComments(Post p) { // HotCommentModel: the two most liked comments
        Commune c = commune(p.communeId);
        List<Comment> top = liveComments(p).filter(x -> x.parentId == null)
                .sorted(Comparator.comparingInt((Comment x) -> -x.likes.size()).thenComparingLong(x -> -x.ctime)).limit(2).toList();
        return top.stream().map(x -> (Object) map("id", x.id, "userId", x.userId, "userName", nameIn(c, x.userId), "content", x.content,
                "sort", top.indexOf(x) + 1)).toList();
    }

    /** ChannelPostModel (the missing model: the list fields of ArticleModel plus isTop). */
    Map<String, Object> postView(Post p, User me) {
        Commune c = commune(p.communeId);
        Member author = member(c, p.userId);
        return map("id", p.id, "category", "ARTICLE", "userId", p.userId, "communeId", p.communeId, "channelId", p.channelId,
                "description", p.description, "pureContent", p.pureContent, "thumbnails", p.pictures, "commentNum", commentNum(p),
                "publishTime", s(p.ctime), "likes", likes(p.likes, me), "hotComments", hotComments(p), "isTop", p.top,
                "authorName", nameIn(c, p.userId), "authorAvatar", url(user(p.userId).avatar),
                "authorPosition", position(author), "authorPositionType", positionType(author));
    }

    Map<String, Object> articleView(Post p, User me) { // ArticleModel
        Commune c = commune(p.communeId);
        Member m = member(c, me.id);
        String relation = relation(me.id, p.userId);
        Map<String, Object> v = postView(p, me);
        v.putAll(map("name", nameIn(c, p.userId), "content", p.content,
                "isCollected", favorites.stream().anyMatch(f -> f.userId.equals(me.id) && f.domainId.equals(p.id)),
                "isFollowed", !relation.equals("UNFOLLOW"), "shutUpEndTime", m == null ? "" : muteEnd(m),
                "shutUpStatus", m == null ? null : muteStatus(m), "typeSort", 0, "followStateEnum", relation,
                "postSortTypeEnums", p.top ? "TOP" : "DEFAULT"));
        return v;
    }

    Map<String, Object> commentView(Commune c, Comment x, User me) { // CommentModel, replies newest first
        List<Object> replies = liveComments(posts.get(x.articleId)).filter(r -> x.id.equals(r.parentId))
                .sorted(Comparator.comparingLong((Comment r) -> -r.ctime)).map(r -> (Object) replyView(c, r, me)).toList();
        return map("id", x.id, "userId", x.userId, "name", nameIn(c, x.userId), "avatar", url(user(x.userId).avatar),
                "content", x.content, "ctime", s(x.ctime), "likeNum", x.likes.size(), "userTypeEnums", role(c, x.userId),
                "childComments", replies, "clickedByThisUser", x.likes.contains(me.id), "floorNum", String.valueOf(x.floor));
    }

    Map<String, Object> replyView(Commune c, Comment r, User me) { // ReplayModel
        return map("id", r.id, "userId", r.userId, "targetUserId", r.targetUserId, "content", r.content, "ctime", s(r.ctime),
                "likeNum", r.likes.size(), "name", nameIn(c, r.userId), "avatar", url(user(r.userId).avatar),
                "isReply", "REPLY".equals(r.targetType), "targetName", nameIn(c, r.targetUserId),
                "targetAvatar", url(user(r.targetUserId).avatar), "userTypeEnums", role(c, r.userId), "clickedByThisUser", r.likes.contains(me.id));
    }

    /** FollowContentModel; state is the caller's relation to the other user of the row. */
    Map<String, Object> followView(Follow f, User me, String other) {
        long since = Math.max(f.ctime, f.seen);
        Optional<Post> fresh = livePosts().filter(p -> p.userId.equals(f.followingId) && p.ctime > since).max(Comparator.comparingLong(p -> p.ctime));
        return map("id", f.id, "state", relation(me.id, other), "remark", null, "newMessage", fresh.isPresent(),
                "newMessageTime", fresh.map(p -> s(p.ctime)).orElse(null), "ctime", s(f.ctime), "ctimeLong", s(f.ctime),
                "mtime", s(f.mtime), "mtimeLong", s(f.mtime), "followingUserId", f.followingId, "followingUser", userView(user(f.followingId), me),
                "followerUserId", f.followerId, "followerUser", userView(user(f.followerId), me));
    }

    /** PostOrCommentModel: a post of the user, or a comment of the user with its post. */
    Map<String, Object> personEntry(Object entry, User u, User me) {
        Comment x = entry instanceof Comment k ? k : null;
        Post p = x == null ? (Post) entry : posts.get(x.articleId);
        Commune c = commune(p.communeId);
        return map("id", x == null ? p.id : x.id, "actionType", x == null ? "ARTICLE" : "COMMENT", "articleId", p.id,
                "articleAuthor", p.userId, "articleCategory", "ARTICLE", "articleName", p.description, "articleContent", p.pureContent,
                "description", p.description, "thumbnails", p.pictures, "likes", likes(p.likes, me), "hotComments", hotComments(p),
                "commentNum", commentNum(p), "articlePublishTime", s(p.ctime), "commentContent", x == null ? "" : x.content,
                "commentPublishTime", x == null ? "" : s(x.ctime), "userName", nameIn(c, p.userId), "currentUserName", u.name,
                "currentUserAvatar", url(u.avatar), "deleted", x != null && p.deleted ? 1 : 0);
    }

    Map<String, Object> memberView(Commune c, Member m) { // MemberModel
        String status = muteStatus(m);
        boolean timed = !List.of("ABLE", "DISABLE").contains(status);
        return map("userId", m.userId, "userName", nameIn(c, m.userId), "avatar", url(user(m.userId).avatar), "type", m.type,
                "joinTime", s(m.joinTime), "shutUpStatus", status, "shutUpStartTime", timed ? s(m.shutUpStart) : null,
                "shutUpEndTime", timed ? s(m.shutUpEnd) : null);
    }

    /** MessageModel; FOLLOW carries FollowTypeMessage as a JSON string, LIKES "1".."3", NOTIFICATION text. */
    Map<String, Object> messageView(Message m, User me) {
        User from = m.senderId == null ? null : users.get(m.senderId);
        Map<String, Object> sender = from == null
                ? map("id", "0", "name", "公社小助手", "avatar", "", "description", "", "ctime", s(m.ctime), "mtime", s(m.ctime))
                : map("id", from.id, "name", from.name, "avatar", url(from.avatar), "description", from.description, "ctime", s(from.ctime), "mtime", s(from.mtime));
        String data = m.type.equals("FOLLOW") && from != null ? GSON.toJson(map("avatar", url(from.avatar), "ctime", s(from.ctime), "id", from.id,
                "mtime", s(from.mtime), "name", from.name, "state", 1, "userPhoneNumbers", masked(from.phone))) : m.data;
        return map("id", m.id, "userId", m.userId, "senderUserId", from == null ? "0" : from.id, "senderUserInfo", sender, "type", m.type,
                "businessId", m.businessId, "state", m.state, "messageData", data, "ctime", s(m.ctime), "mtime", s(m.mtime),
                "followState", from == null ? "UNFOLLOW" : relation(me.id, from.id), "mtimeLong", s(m.mtime), "ctimeLong", s(m.ctime),
                "messageRes", messageRes(m));
    }

    /** MessageRes, read live: DELETE once the post/comment is gone. */
    Map<String, Object> messageRes(Message m) {
        String articleId = "", owner = m.userId, status = "DEFAULT", show = "TEXT", content = "";
        long time = m.ctime;
        if ("ARTICLE".equals(m.originalType)) {
            Post p = posts.get(m.originalId);
            articleId = p.id;
            owner = p.userId;
            status = p.deleted ? "DELETE" : "DEFAULT";
            show = p.pictures.isEmpty() ? "TEXT" : "PIC";
            content = p.pictures.isEmpty() ? p.description : p.pictures.get(0);
            time = p.ctime;
        } else if (m.originalType != null) {
            Comment x = comments.get(m.originalId);
            articleId = x.articleId;
            owner = x.userId;
            status = dead(x) ? "DELETE" : "DEFAULT";
            content = x.content;
            time = x.ctime;
        }
        Comment cause = m.commentId == null ? null : comments.get(m.commentId);
        return map("userId", owner, "publishTime", s(time), "messageId", cause == null ? "" : cause.id,
                "messageContent", cause == null ? "" : cause.content, "messageStatus", cause != null && dead(cause) ? "DELETE" : "DEFAULT",
                "messageType", m.type, "articleId", articleId, "originalId", Objects.requireNonNullElse(m.originalId, ""),
                "originalStatus", status, "originalType", Objects.requireNonNullElse(m.originalType, ""), "originalShowType", show,
                "originalContent", content);
    }

    // ---------------------------------------------------------------- endpoints

    Map<String, Object> newGate() {
        String token = UUID.randomUUID().toString().replace("-", ""), key = randomKey();
        gates.put(token, key);
        return map("token", token, "key", key, "expireMs", now() + 7 * 86_400_000L); // CxGate
    }

    static String randomKey() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder key = new StringBuilder();
        while (key.length() < 16) key.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return key.toString();
    }

    String apkPath() { return str(seed.getAsJsonObject("version"), "path"); }

    /** The request body is `body` (an object, or the array of #25b); headers carry the tokens. */
    Object call(String path, String method, JsonElement body, Headers headers) {
        JsonObject q = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        try {
            switch (path) {
                case "sdk-user/userSDK/newuser": return newUser(q.getAsJsonObject("sdk_newuser"));
                case "sdk-user/userSDK/sendMessage": return sendMessage(q.getAsJsonObject("sendMessage"));
                case "commune-user/communeVersion/check": return ok(version(headers.getFirst("appVersion")));
                default:
            }
            String token = headers.getFirst("Authorization");
            User me = token == null ? null : users.get(tokens.get(token));
            if (me == null || me.cancelled) throw new Refuse(401, "登录已过期，请重新登录");
            if (path.startsWith("commune-user/communeUserMessage/read")) return readMessages(me, q, path);
            return endpoint(path, method, body, q, me);
        } catch (Refuse r) {
            return env(r.code, r.getMessage(), null);
        }
    }

    Map<String, Object> sendMessage(JsonObject q) {
        String phone = str(q, "userPhoneNums");
        if (phone == null || !phone.matches("1\\d{10}")) throw refuse("手机号格式不正确");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        sms.put(phone, code);
        // The code is only printed to this process's standard output, where it has to be read off;
        // no text message reaches the phone, unlike an SMS service, which delivers the code to it.
        System.out.println("[SMS to " + phone + "] 【公社】验证码 " + code + "，请勿泄露。");
        return env(200, "验证码已发送", null);
    }

    /** Login: type 3 = phone + the SMS code; WeChat (2) and one-key (4) services are absent here. */
    Map<String, Object> newUser(JsonObject q) {
        int type = num(q, "sdk_newuser_type", 0);
        if (type == 2) throw refuse("微信登录暂不可用，请使用手机号登录");
        if (type == 4) throw refuse("一键登录暂不可用，请使用手机号登录");
        if (type != 3) throw refuse("不支持的登录方式");
        String phone = need(q, "sdk_newuser_name"), code = str(q, "sdk_newuser_pw");
        if (code == null || !code.equals(sms.get(phone))) throw refuse("验证码错误");
        sms.remove(phone);
        User u = users.values().stream().filter(x -> !x.cancelled && phone.equals(x.phone)).findFirst().orElse(null);
        if (u == null) {
            u = new User();
            u.id = newId();
            u.phone = phone;
            u.name = "用户" + phone.substring(7);
            u.ctime = u.mtime = now();
            users.put(u.id, u);
            notify(u.id, null, "NOTIFICATION", u.id, "欢迎来到公社！完善资料、加入公社，和大家一起交流吧。", null, null, null);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return ok(map("userTypeSDK", 1, "userTokenSDK", token, "userServerTimeSDK", s(now()))); // CxUser
    }

    /** CheckVersionModel: `version`, `notUpdate`, `currentIsEnable` (false below minVersion), `content`, `path` (absolute). */
    Map<String, Object> version(String appVersion) {
        JsonObject v = seed.getAsJsonObject("version");
        String app = appVersion == null || !appVersion.matches(".*\\d.*") ? null : appVersion; // unknown: treated as current
        return map("version", str(v, "version"), "notUpdate", app == null || compareVersions(app, str(v, "version")) >= 0,
                "currentIsEnable", app == null || compareVersions(app, str(v, "minVersion")) >= 0,
                "content", str(v, "content"), "path", url(apkPath()));
    }

    Object readMessages(User me, JsonObject q, String path) { // #43: type in the body or after read/; "" = all
        String type = first(path.replaceFirst("^.*/read/?", ""), first(str(q, "type"), Objects.requireNonNullElse(str(q, "messageType"), "")));
        for (Message m : messages)
            if (m.userId.equals(me.id) && m.state.equals("UNREAD") && (type.isEmpty() || type.equals(m.type))) {
                m.state = "READ";
                m.mtime = now();
            }
        return ok(true);
    }

    private Object endpoint(String path, String method, JsonElement body, JsonObject q, User me) {
        switch (path) {
            case "sdk-user/SDKCon/idcard": { // #4: {authName, idcardNumber} or {cmd, sdk_idcard:{name, idcardString}}; reply {code, message}
                JsonObject in = q.has("sdk_idcard") ? q.getAsJsonObject("sdk_idcard") : q;
                String name = first(str(in, "authName"), str(in, "name")), number = first(str(in, "idcardNumber"), str(in, "idcardString"));
                if (name == null || name.isBlank()) throw refuse("请输入真实姓名");
                if (number == null || !validIdCard(number.trim())) throw refuse("身份证号码不正确");
                me.identified = true;
                me.realName = name.trim();
                me.idcard = number.trim().toUpperCase();
                return env(200, "认证成功", null);
            }
            case "commune-user/communeUser/communeUserRegister": { // #6
                String id = str(q, "userId");
                User u = id == null || id.isBlank() ? me : user(id);
                if (u.cancelled) throw refuse("该用户已注销");
                if (u != me) follow(me.id, u.id).ifPresent(f -> f.seen = now()); // a visit clears the follow strip's dot
                return ok(profile(u, me));
            }
            case "commune-user/communeUser": { // #7 PUT
                String name = str(q, "name"), description = str(q, "description"), avatar = str(q, "avatar");
                if (name != null && (name.isBlank() || name.trim().length() > 15)) throw refuse("昵称需为1-15个字");
                if (description != null && description.length() > 20) throw refuse("签名不能超过20个字");
                if (name != null) me.name = name.trim();
                if (description != null) me.description = description;
                if (avatar != null && !avatar.isBlank()) me.avatar = avatar;
                me.mtime = now();
                return ok(profile(me, me));
            }
            case "commune-user/communeUser/userCancellation": { // #8
                communes.stream().filter(c -> role(c, me.id).equals("OWNER")).findFirst().ifPresent(c -> {
                    throw refuse("你是「" + c.name + "」的房主，不能注销账号");
                });
                me.cancelled = true;
                communes.forEach(c -> c.members.removeIf(m -> m.userId.equals(me.id)));
                follows.removeIf(f -> f.followerId.equals(me.id) || f.followingId.equals(me.id));
                tokens.values().removeIf(me.id::equals);
                return env(200, "注销成功", "注销成功");
            }
            case "common/picture/upload": { // #9: reply code 10000, data.pictureUrl served by GET
                String ext = Optional.ofNullable(str(q, "pictureType")).filter(t -> t.matches("[A-Za-z0-9]{1,8}")).orElse("png").toLowerCase();
                byte[] bytes;
                try {
                    bytes = Base64.getMimeDecoder().decode(need(q, "pictureBase64Data").replaceFirst("^data:[^,]*,", ""));
                } catch (IllegalArgumentException e) {
                    throw refuse("图片数据无效");
                }
                if (bytes.length == 0) throw refuse("图片数据无效");
                String file = "picture/" + newId() + "." + ext;
                // Uploaded bytes are held only in this in-memory map and are served back under
                // base + file for as long as the process runs; nothing is written to a file or a
                // storage service.
                pictures.put(file, bytes);
                return map("code", 10000, "message", "上传成功", "data", map("pictureUrl", base + file), "success", true);
            }
            case "commune-one/commune/joinedList": // #10
                return ok(communes.stream().filter(c -> member(c, me.id) != null).sorted(Comparator.comparingInt(c -> c.sort)).map(c -> communeView(c, me)).toList());
            case "commune-one/commune/discoveryList": // #11: every commune, joined or not
                return ok(communes.stream().sorted(Comparator.comparingInt(c -> c.sort)).map(c -> communeView(c, me)).toList());
            case "commune-one/commune/index": { // #12 (body not in the code): {communeId} -> CommuneIndexModel
                Commune c = commune(need(q, "communeId"));
                Member m = member(c, me.id);
                List<Object> groups = c.groups.stream().map(g -> (Object) map("groupName", g.groupName,
                        "channels", g.channels.stream().map(ch -> channelView(c, ch, me)).toList())).toList();
                return ok(map("cover", url(c.cover), "logo", url(c.logo), "name", c.name, "introduce", c.introduce,
                        "joinStatus", m == null ? 0 : 1, "position", position(m), "positionType", positionType(m), "groups", groups,
                        "communeUserNickName", m == null ? null : m.nickname, "shutUpEndTime", m == null ? null : muteEnd(m),
                        "shutUpStatus", m == null ? null : muteStatus(m)));
            }
            case "commune-one/commune-member/join-in": { // #13
                Commune c = commune(need(q, "communeId"));
                if (member(c, me.id) != null) throw refuse("你已经是该公社成员");
                Member m = new Member();
                m.userId = me.id;
                m.joinTime = now();
                c.members.add(m);
                return ok("加入成功");
            }
            case "commune-one/commune-member/quit": { // #14
                Commune c = commune(need(q, "communeId"));
                Member m = member(c, me.id);
                if (m == null) throw refuse("你不是该公社成员");
                if (m.type.equals("OWNER")) throw refuse("房主不能退出公社");
                c.members.remove(m);
                return ok("已退出公社");
            }
            case "commune-one/commune/communeChannelUnreadNum": { // #15 (not in the code): {communeId} -> [ChannelUnReadNumModel], only channels with unread posts
                Commune c = commune(need(q, "communeId"));
                return ok(channels(c).filter(ch -> unread(c, ch, me.id) > 0).map(ch -> map("channelId", ch.channelId, "unReadNum", unread(c, ch, me.id))).toList());
            }
            case "commune-one/commune/communeHasUnread": // #16 (not in the code): {communeId} -> Boolean
                return ok(hasUnread(commune(need(q, "communeId")), me));
            case "commune-one/post/resetUnread": { // #17 (not in the code): {channelId} -> true
                String channelId = need(q, "channelId");
                if (communes.stream().flatMap(Api::channels).noneMatch(ch -> ch.channelId.equals(channelId))) throw refuse("频道不存在");
                lastRead.put(me.id + "/" + channelId, now());
                return ok(true);
            }
            case "commune-one/post/resetAllUnread": { // #18 (not in the code): {communeId} -> true
                long now = now();
                channels(commune(need(q, "communeId"))).forEach(ch -> lastRead.put(me.id + "/" + ch.channelId, now));
                return ok(true);
            }
            case "commune-one/commune-member/communeMemberType": // #19
                return ok(role(commune(need(q, "communeId")), Objects.requireNonNullElse(str(q, "userId"), me.id)));
            case "commune-user/commune-member/isShutUp": { // #20 -> ShutUpModel
                Member m = member(commune(need(q, "communeId")), me.id);
                return ok(map("endTime", m == null ? "" : muteEnd(m), "shutUpStatus", m == null ? "ABLE" : muteStatus(m)));
            }
            case "commune-one/commune/shareCommuneInfo": { // #21 -> ShareRoomModel
                Commune c = commune(need(q, "communeId"));
                return ok(map("id", c.id, "cover", url(c.cover), "logo", url(c.logo), "name", c.name,
                        "introduce", Objects.requireNonNullElse(c.introduce, ""), "memberNum", c.members.size(),
                        "memberAvatars", c.members.stream().limit(6).map(m -> url(user(m.userId).avatar)).toList(),
                        "appDownloadUrl", str(seed, "appDownloadUrl")));
            }
            case "commune-one/post/page": { // #22: communeId may be "communeId,channelId"; pinned first, then NEWEST or RECOMMEND
                String id = Objects.requireNonNullElse(str(q, "communeId"), ""), channel = str(q, "channelId"), author = str(q, "userId");
                if (id.contains(",")) { channel = id.substring(id.indexOf(',') + 1); id = id.substring(0, id.indexOf(',')); }
                String communeId = id, channelId = channel;
                Comparator<Post> newest = Comparator.comparingLong(p -> -p.ctime);
                Comparator<Post> order = "RECOMMEND".equals(str(q, "sortType"))
                        ? Comparator.comparingInt((Post p) -> -(p.likes.get("LIKE").size() + commentNum(p))).thenComparing(newest) : newest;
                List<Post> list = livePosts().filter(p -> communeId.isEmpty() || p.communeId.equals(communeId))
                        .filter(p -> channelId == null || channelId.isEmpty() || p.channelId.equals(channelId))
                        .filter(p -> author == null || author.isEmpty() || p.userId.equals(author))
                        .sorted(Comparator.comparing((Post p) -> !p.top).thenComparing(order)).toList();
                return ok(page(list, q, 10, p -> postView(p, me)));
            }
            case "commune-user/communeUserFollow/postPage": // #23: posts of the users I follow
                return ok(page(livePosts().filter(p -> follow(me.id, p.userId).isPresent()).sorted(Comparator.comparingLong(p -> -p.ctime)).toList(),
                        q, 10, p -> postView(p, me)));
            case "commune-user/communeUserFavorites/page": // #24 -> CollectedPostModel, domain = the post
                return ok(page(favorites.stream().filter(f -> f.userId.equals(me.id) && posts.containsKey(f.domainId) && !posts.get(f.domainId).deleted)
                        .sorted(Comparator.comparingLong(f -> -f.ctime)).toList(), q, 10, f -> map("id", f.id, "communeUserId", me.id,
                        "domainId", f.domainId, "type", f.type, "ctime", s(f.ctime), "mtime", s(f.ctime), "domain", postView(posts.get(f.domainId), me))));
            case "commune-user/communeUserFavorites": { // #25a POST {domainId, type}; #25b DELETE [{type, domainId}]
                if (method.equals("DELETE")) {
                    JsonArray items = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
                    if (body.isJsonObject()) items.add(body);
                    for (JsonElement e : items)
                        favorites.removeIf(f -> f.userId.equals(me.id) && f.domainId.equals(str(e.getAsJsonObject(), "domainId")));
                    return env(200, "已取消收藏", true);
                }
                Post p = post(need(q, "domainId"));
                if (favorites.stream().noneMatch(f -> f.userId.equals(me.id) && f.domainId.equals(p.id))) {
                    Favorite f = new Favorite();
                    f.id = newId();
                    f.userId = me.id;
                    f.domainId = p.id;
                    f.type = Objects.requireNonNullElse(str(q, "type"), "ARTICLE");
                    f.ctime = now();
                    favorites.add(f);
                }
                return env(200, "收藏成功", true);
            }
            case "commune-one/post/articleDetail": // #26
                return ok(articleView(post(need(q, "articleId")), me));
            case "commune-one/comment/page": { // #27 -> ArticleCommentListModel {pageNo, pages, content}
                Post p = post(need(q, "articleId"));
                Commune c = commune(p.communeId);
                Comparator<Comment> newest = Comparator.comparingLong(x -> -x.ctime);
                Comparator<Comment> order = "RECOMMEND".equals(str(q, "sortType"))
                        ? Comparator.comparingInt((Comment x) -> -x.likes.size()).thenComparing(newest) : newest;
                return ok(page(liveComments(p).filter(x -> x.parentId == null).sorted(order).toList(), q, 10, x -> commentView(c, x, me)));
            }
            case "commune-one/comment/create": { // #28 -> CreateCommentResultModel
                Post p = post(need(q, "articleId"));
                Commune c = commune(p.communeId);
                mayWrite(c, me);
                String type = Objects.requireNonNullElse(str(q, "targetType"), "ARTICLE"), content = need(q, "content");
                Comment x = new Comment();
                x.id = newId();
                x.articleId = p.id;
                x.userId = me.id;
                x.content = content;
                x.targetType = type;
                if (type.equals("ARTICLE")) {
                    x.targetId = p.id;
                    x.targetUserId = p.userId;
                    x.floor = (int) comments.values().stream().filter(o -> o.articleId.equals(p.id) && o.parentId == null).count() + 1;
                } else if (type.equals("COMMENT") || type.equals("REPLY")) {
                    Comment t = comments.get(str(q, "targetId"));
                    if (t == null || dead(t) || !t.articleId.equals(p.id)) throw refuse("评论不存在或已被删除");
                    x.targetId = t.id;
                    x.targetUserId = t.userId;
                    x.parentId = t.parentId == null ? t.id : t.parentId;
                    x.floor = comments.get(x.parentId).floor;
                } else throw refuse("targetType 无效");
                x.ctime = now();
                comments.put(x.id, x);
                notify(x.targetUserId, me.id, "COMMENTS", x.id, null, x.targetId, type, x.id);
                return ok(map("id", x.id, "articleId", p.id, "targetId", x.targetId, "targetType", type, "targetUserId", x.targetUserId,
                        "userId", me.id, "content", content, "commentedUserName", nameIn(c, x.targetUserId), "userAvatar", url(me.avatar),
                        "userName", nameIn(c, me.id), "floorNum", String.valueOf(x.floor)));
            }
            case "commune-one/comment/delete": { // #29: own comment, or any in a commune I manage
                Comment x = comments.get(str(q, "commentId"));
                if (x == null || x.deleted) throw refuse("评论不存在或已被删除");
                Post p = posts.get(x.articleId);
                if (!x.userId.equals(me.id) && !isManager(commune(p.communeId), me.id)) throw refuse("无权删除该评论");
                x.deleted = true;
                notify(x.userId, me.id, "NOTIFICATION", x.id, "你在「" + p.description + "」下的评论已被管理员删除", null, null, null);
                return env(200, "删除成功", "删除成功");
            }
            case "commune-one/post/setOrUnsetLike": { // #30 -> ChangeLikeStateModel; id lookups accept articleId/targetId either way round
                String type = need(q, "targetType"), likeType = Objects.requireNonNullElse(str(q, "likeType"), "LIKE");
                String action = Objects.requireNonNullElse(str(q, "likeActionType"), "CREATE"), targetId, owner;
                if (!LIKE_TYPES.contains(likeType) || !List.of("CREATE", "CANCEL").contains(action)) throw refuse("参数无效");
                Set<String> set;
                if (type.equals("ARTICLE")) {
                    Post p = post(posts.containsKey(str(q, "articleId")) ? str(q, "articleId") : str(q, "targetId"));
                    targetId = p.id;
                    owner = p.userId;
                    set = p.likes.get(likeType);
                } else {
                    Comment x = comments.get(comments.containsKey(str(q, "targetId")) ? str(q, "targetId") : str(q, "articleId"));
                    if (x == null || dead(x)) throw refuse("评论不存在或已被删除");
                    targetId = x.id;
                    owner = x.userId;
                    set = x.likes;
                }
                if (action.equals("CANCEL")) set.remove(me.id);
                else if (set.add(me.id)) notify(owner, me.id, "LIKES", targetId, String.valueOf(LIKE_TYPES.indexOf(likeType) + 1), targetId, type, null);
                return ok(map("id", targetId, "targetUserId", owner, "targetType", type, "likeType", likeType, "likeAction", action));
            }
            case "commune-one/post/setOrUnsetTop": { // #31: owner/admin only
                Post p = post(need(q, "articleId"));
                if (!isManager(commune(p.communeId), me.id)) throw refuse("只有房主和管理员可以置顶帖子");
                p.top = flag(q, "isTop");
                if (p.top) notify(p.userId, me.id, "NOTIFICATION", p.id, "你的帖子「" + p.description + "」已被置顶", null, null, null);
                return ok(true);
            }
            case "commune-one/post/deleteById": { // #32: own post, or any in a commune I manage
                Post p = post(need(q, "articleId"));
                if (!p.userId.equals(me.id) && !isManager(commune(p.communeId), me.id)) throw refuse("无权删除该帖子");
                p.deleted = true;
                notify(p.userId, me.id, "NOTIFICATION", p.id, "你的帖子「" + p.description + "」已被管理员删除", null, null, null);
                return env(200, "删除成功", "删除成功");
            }
            case "commune-one/post/create": { // #33 -> Boolean
                Commune c = commune(need(q, "communeId"));
                String channelId = need(q, "channelId");
                Channel ch = channels(c).filter(x -> x.channelId.equals(channelId)).findFirst().orElseThrow(() -> refuse("频道不存在"));
                if (!"1002".equals(ch.channelTypeId)) throw refuse("该频道不能发帖");
                mayWrite(c, me);
                Post p = new Post();
                p.description = Objects.requireNonNullElse(str(q, "description"), "").trim();
                p.pureContent = Objects.requireNonNullElse(str(q, "pureContent"), "");
                p.content = Objects.requireNonNullElse(str(q, "content"), "");
                if (q.has("multimediaData") && q.get("multimediaData").isJsonArray())
                    q.getAsJsonArray("multimediaData").asList().stream().map(JsonElement::getAsJsonObject)
                            .sorted(Comparator.comparingInt(o -> num(o, "sort", 0))).forEach(o -> p.pictures.add(str(o, "url")));
                if (p.description.isEmpty() && p.pureContent.isBlank() && p.pictures.isEmpty()) throw refuse("帖子内容不能为空");
                if (p.description.length() > 100) throw refuse("帖子标题不能超过100字");
                p.id = newId();
                p.communeId = c.id;
                p.channelId = channelId;
                p.userId = me.id;
                p.top = flag(q, "isTop") && isManager(c, me.id);
                LIKE_TYPES.forEach(t -> p.likes.put(t, new LinkedHashSet<>()));
                p.ctime = now();
                posts.put(p.id, p);
                return env(200, "发布成功", true);
            }
            case "commune-one/post/postShareInfo": { // #34 -> ShareModel
                Post p = post(need(q, "articleId"));
                Commune c = commune(p.communeId);
                String text = p.pureContent.isBlank() ? c.name : p.pureContent.strip();
                return ok(map("shareUrl", str(seed, "articleShareUrl") + "?key=" + GSON.toJson(map("type", "ARTICLE_CODE", "id", p.id)),
                        "shareImageUrl", p.pictures.isEmpty() ? url(c.logo) : p.pictures.get(0),
                        "shareTitle", p.description.isEmpty() ? c.name : p.description, "shareContent", text.length() > 60 ? text.substring(0, 60) : text));
            }
            case "commune-one/post/articleAndCommentPage": { // #35 -> PostOrCommentModel, ALL/ARTICLE/COMMENT, newest first
                User u = user(first(str(q, "userId"), me.id));
                String action = Objects.requireNonNullElse(str(q, "actionType"), "ALL");
                List<Object> list = new ArrayList<>();
                if (!action.equals("COMMENT")) livePosts().filter(p -> p.userId.equals(u.id)).forEach(list::add);
                if (!action.equals("ARTICLE")) comments.values().stream().filter(x -> !x.deleted && x.userId.equals(u.id)).forEach(list::add);
                list.sort(Comparator.comparingLong(o -> -(o instanceof Post p ? p.ctime : ((Comment) o).ctime)));
                return ok(page(list, q, 10, o -> personEntry(o, u, me)));
            }
            case "commune-one/commune-member/page": { // #36: OWNER, ADMIN, MEMBER, then by joining; userName searches names
                Commune c = commune(need(q, "communeId"));
                String search = Objects.requireNonNullElse(str(q, "userName"), "").trim();
                List<String> types = q.has("type") && q.get("type").isJsonArray()
                        ? q.getAsJsonArray("type").asList().stream().map(JsonElement::getAsString).toList() : List.of("OWNER", "ADMIN", "MEMBER");
                List<Member> list = c.members.stream().filter(m -> types.contains(m.type))
                        .filter(m -> search.isEmpty() || nameIn(c, m.userId).contains(search) || user(m.userId).name.contains(search))
                        .sorted(Comparator.comparingInt((Member m) -> List.of("OWNER", "ADMIN", "MEMBER").indexOf(m.type)).thenComparingLong(m -> m.joinTime)).toList();
                return ok(page(list, q, 10, m -> memberView(c, m)));
            }
            case "commune-one/commune-member/set-name": { // #37: `name` or `userName`
                Commune c = commune(need(q, "communeId"));
                Member m = member(c, me.id);
                if (m == null) throw refuse("你不是该公社成员");
                String name = first(str(q, "name"), str(q, "userName"));
                if (name == null || name.isBlank() || name.trim().length() > 15) throw refuse("昵称需为1-15个字");
                m.nickname = name.trim();
                return env(200, "修改成功", m.nickname);
            }
            case "commune-one/commune-member/communeMemberShutUpInfo": { // #38 -> MemberShutUpInfoModel
                User t = user(need(q, "targetUserId"));
                List<Object> rooms = communes.stream().filter(c -> member(c, t.id) != null && !muteStatus(member(c, t.id)).equals("ABLE"))
                        .map(c -> (Object) map("communeAvatar", url(c.logo), "communeName", c.name, "roomShutUpStatus", member(c, t.id).shutUpStatus,
                                "shutUpEndTime", member(c, t.id).shutUpEnd)).toList();
                Map<String, Object> global = map("isClosure", t.closed, "communeUserId", t.id, "workerId", "", "closureDate", "", "closureTime", "",
                        "unsealWorker", "", "unsealDate", "", "ctime", s(t.ctime), "mtime", s(t.mtime), "closureDateStr", "", "unsealDateStr", "");
                return ok(map("gloabalShutUpInfo", global, "shutUpByRoomCount", rooms.size(), "shutUpRoomVoList", rooms));
            }
            case "commune-one/report/create": { // #39: stored in `reports`
                if (!List.of("POST", "COMMENT", "USER").contains(Objects.requireNonNullElse(str(q, "reportTypeEnums"), ""))) throw refuse("举报类型无效");
                need(q, "targetId");
                JsonObject report = q.deepCopy();
                report.addProperty("reporterId", me.id);
                report.addProperty("ctime", now());
                reports.add(report);
                return env(200, "举报成功", "举报成功，我们会尽快处理");
            }
            case "commune-user/communeUserFollow": { // #40: {followingUserId, followState FOLLOW/UNFOLLOW} -> FollowContentModel
                User t = user(str(q, "followingUserId"));
                if (t == me) throw refuse("不能关注自己");
                Follow f = follow(me.id, t.id).orElse(null);
                if ("UNFOLLOW".equals(str(q, "followState"))) {
                    if (f != null) follows.remove(f);
                } else if (f == null) {
                    f = new Follow();
                    f.id = newId();
                    f.followerId = me.id;
                    f.followingId = t.id;
                    f.ctime = f.mtime = f.seen = now();
                    follows.add(f);
                    notify(t.id, me.id, "FOLLOW", f.id, null, null, null, null);
                }
                if (f == null) {
                    f = new Follow();
                    f.id = "";
                    f.followerId = me.id;
                    f.followingId = t.id;
                    f.ctime = f.mtime = now();
                }
                return ok(followView(f, me, t.id));
            }
            case "commune-user/communeUserFollow/page": { // #41: FOLLOWING/FOLLOWER of targetUserId (else me)
                String target = first(str(q, "targetUserId"), me.id);
                boolean following = !"FOLLOWER".equals(str(q, "followType"));
                List<Follow> list = new ArrayList<>(follows.stream().filter(f -> (following ? f.followerId : f.followingId).equals(target))
                        .sorted(Comparator.comparingLong(f -> -f.ctime)).toList());
                if (flag(q, "orderByNewMessage"))
                    list.sort(Comparator.comparing(f -> !(Boolean) followView(f, me, f.followingId).get("newMessage")));
                return ok(page(list, q, 10, f -> followView(f, me, following ? f.followingId : f.followerId)));
            }
            case "commune-user/communeUserMessage/page": { // #42 (not in the code): {type ("" = all), pageNo, pageSize} -> IndexMessageModel
                String type = first(str(q, "type"), Objects.requireNonNullElse(str(q, "messageType"), ""));
                List<Message> list = messages.stream().filter(m -> m.userId.equals(me.id) && !m.state.equals("REMOVE") && (type.isEmpty() || type.equals(m.type)))
                        .sorted(Comparator.comparingLong(m -> -m.ctime)).toList();
                Map<String, Object> page = page(list, q, 10, m -> messageView(m, me));
                page.put("searchCount", true);
                page.put("hitCount", false);
                return ok(page);
            }
            case "commune-user/communeUserMessage/count/unread": { // #44 (not in the code): {} -> MessageCountModel
                Function<String, Long> count = t -> messages.stream().filter(m -> m.userId.equals(me.id) && m.state.equals("UNREAD") && m.type.equals(t)).count();
                return ok(map("notification", count.apply("NOTIFICATION"), "comments", count.apply("COMMENTS"), "mentions", count.apply("MENTIONS"),
                        "follow", count.apply("FOLLOW"), "likes", count.apply("LIKES")));
            }
            default:
                throw refuse("接口不存在: " + path);
        }
    }
}
