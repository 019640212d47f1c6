/*
 * Holds display, layout, caching and feature-toggle values for a feed screen in one lazily
 * created, process-wide object. It starts from hard-coded defaults and a built-in channel list.
 * Each call to update splits a settings bundle into parts and passes each part to its own apply
 * method, which overwrites the matching fields; a null part is skipped and the current values
 * stay. Readers go through getters, several of which convert the stored ints: flags become
 * booleans, cache sizes are scaled by 1024 with a 500 MiB fallback, and colour strings pass
 * through ColorUtils.validOrDefault together with their default. When the personal-recommendation
 * value is set, it is also persisted and posted as an event.
 */
package unnamed;

import com.bytedance.sdk.dp.proguard.event.PersonalRecEvent;
import com.bytedance.sdk.dp.utils.ColorUtils;
import com.bytedance.sdk.dp.utils.SpHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FeedConfig {

    /**
     * Text sizes come in normal, large and small triples for each text role. applyLayoutSettings
     * replaces a whole triple only when the response carries that role's sub-object; otherwise
     * these starting numbers stay.
     */
    private int titleTextSize = 4;
    private int titleTextSizeLarge = 5;
    private int titleTextSizeSmall = 5;
    private int subTextSize = 4;
    private int subTextSizeLarge = 5;
    private int subTextSizeSmall = 5;
    private int infoTextSize = 4;
    private int infoTextSizeLarge = 5;
    private int infoTextSizeSmall = 5;
    private int tagTextSize = 3;
    private int tagTextSizeLarge = 3;
    private int tagTextSizeSmall = 3;
    private int timeTextSize = 4;
    private int timeTextSizeLarge = 5;
    private int timeTextSizeSmall = 5;
    private int authorTextSize = 1;
    private int authorTextSizeLarge = 3;
    private int authorTextSizeSmall = 3;
    private int commentTextSize = 3;
    private int commentTextSizeLarge = 3;
    private int commentTextSizeSmall = 3;
    /**
     * Cache sizes are stored in the configured unit, and their getters multiply them by 1024. A
     * value of -1 or below makes the getter return 524,288,000 (500 * 1024 * 1024) instead, so the
     * image cache, which starts at -1, reports that figure until settings supply another. The
     * default 800 reads as 819,200. Stored values of 2,097,152 or more exceed int range once
     * multiplied by 1024 and wrap around.
     */
    private int imageCacheSize = -1;
    private int videoCacheSize = 800;
    private int dataCacheSize = 800;
    private int fileCacheSize = 800;
    private int diskCacheSize = 800;
    /**
     * A negative value is kept here, but getMaxItemHeight reports 1440 for it.
     */
    private int maxItemHeight = 1440;
    private int feedStyle = 1;
    /**
     * These three start at the same numbers that applyCacheSettings falls back to when the server
     * sends an out-of-range value.
     */
    private int pageSize = 25;
    private int imageWidth = 400;
    private double preloadRatio = 0.4;
    private long timeoutMillis = 3000L;
    /**
     * Colours are kept as the raw strings received. Each getter passes its string, with this same
     * default, to ColorUtils.validOrDefault instead of returning the field directly.
     */
    private String primaryColor = "#f04142";
    private String buttonColor = "#f04142";
    private String accentColor = "#f04142";
    private String backgroundColor = "#fff2f2";
    private String highlightColor = "#f04142";
    private String titleColor = "#222222";
    private String shadowColor = "#0a202225";
    private String lightTextColor = "#ffffff";
    private String likeColor = "#ec494c";
    private String mainTextColor = "#222222";
    private String subTextColor = "#999999";
    private String infoTextColor = "#999999";
    private String redColor = "#FA3E40";
    private String blackColor = "#000000";
    private int titleBarHeight = 24;
    /**
     * Many switches here are ints rather than booleans. Most getters treat only exactly 1 as on,
     * so a stored 2 reads as off. isAutoRefresh is the exception and treats any non-zero value as
     * on, and isBottomBarHidden treats only 0 as hidden.
     */
    private int cacheEnabled = 0;
    private int clickThrough = 0;
    private int expireSeconds = 60;
    private int columnMode = 2;
    private int showTitle = 1;
    private int extraPadding = 0;
    private int retryInterval = 2;
    /**
     * These index fields default to -1. applyLayoutSettings replaces them whenever layout settings
     * are present.
     */
    private int defaultTabIndex = -1;
    private int pinnedIndex = -1;
    private int startIndex = -1;
    private int endIndex = -1;
    private int autoPlay = 1;
    private int cacheTtlSeconds = 60;
    private int navigationStyle = 0;
    private int initialIndex = -1;
    private int maxAgeSeconds = 60;
    private int loadMoreThreshold = 30;
    private int tabBarPadding = 17;
    private int tabBarTextSize = 12;
    private int tabBarMargin = 15;
    private int tabBarSpacing = 15;
    private int tabTextSize = 13;
    private int tabSelectedTextSize = 14;
    private int tabIndicatorWidth = 17;
    private int tabIndicatorHeight = 12;
    private int tabIndicatorRadius = 12;

    /**
     * Free-form string pairs that callers write with putExtraParam and read with getExtraParam;
     * update never touches this map.
     */
    private Map<String, String> extraParams = new HashMap<>();
    private Map<String, String> overrideParams = new HashMap<>();

    /**
     * Read once, when the singleton is built, from the default SpHelper store under the key
     * personalRec, with 1 when nothing is stored. setPersonalRecommend writes the same key, so a
     * later construction reads back the last value set.
     */
    private int personalRecommend = SpHelper.getDefault().getInt("personalRec", 1);
    private int showGuide = 0;
    private int blockCount = 0;

    private int showLike = 1;
    private int showDislike = 1;
    private int showShare = 1;
    private int showFollow = 1;
    private int showComments = 1;
    private int showAuthor = 1;
    private int showCover = 1;
    private int showTime = 0;
    private int showTag = 1;
    private int showVideoLabel = 0;
    private int showSource = 0;
    private int showReadCount = 0;
    private int showNextButton = 1;
    private int showTitleBar = 1;
    private int showBottomBar = 1;
    private int showCollect = 0;
    private int enableRefresh = 0;
    private int cardGap = 4;
    private int gridCount = 4;
    private int maxItemCount = 8;
    private int avatarSize = 70;
    private int thumbnailSize = 70;
    private int cornerRadius = 50;
    private int preloadPages = 1;
    private int maxRetryCount = 1;
    private int autoRefresh = 1;
    private int showChannelTab = 1;
    private int showRefreshTip = 1;
    private int maxConcurrentRequests = 1;
    private int scrollMode = 1;

    /**
     * Both lists start as the immutable empty list, so adding to what getExcludedIds returns
     * before flag settings arrive throws UnsupportedOperationException. After applyFlagSettings,
     * both hold whatever list objects the flags returned.
     */
    private List<String> restrictedIds = Collections.emptyList();
    private List<String> excludedIds = Collections.emptyList();

    /**
     * Starts with the built-in channels. applyChannelSettings empties and refills this same list
     * object rather than replacing it, so a list already handed out by getChannels shows later
     * updates.
     */
    private List<ChannelSettings.ChannelItem> channels = new ArrayList<>();

    /**
     * Maps an app key to per-app channel data; getChannels uses only entries whose value is a
     * JSONObject. The whole map is rebuilt on every cache-settings update.
     */
    private Map<String, Object> extraConfig = new HashMap<>();

    private List<String> pinnedIds = new ArrayList<>();
    private List<String> hiddenIds = new ArrayList<>();

    private boolean enableVibrate = true;
    private boolean enableNotify = true;
    private boolean enableTracking = true;

    private int nightMode = 0;
    private int showAdLabel = 0;

    /**
     * Marked volatile so that the double-checked locking in getInstance never gives another thread
     * a reference before the constructor has finished.
     */
    private static volatile FeedConfig instance;

    /**
     * Field initializers, including the SpHelper read, run before this body, so the constructor
     * itself only fills the channel list.
     */
    private FeedConfig() {
        loadDefaultChannels();
    }

    /**
     * The first check runs without the lock so that repeat calls stay cheap. The second check,
     * inside the lock, is needed because two threads can both pass the first test; only the thread
     * that still finds null creates the object.
     */
    public static FeedConfig getInstance() {
        if (instance == null) {
            synchronized (FeedConfig.class) {
                if (instance == null) {
                    instance = new FeedConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Adds 30 display-name and id pairs in a fixed order. getChannels returns this list until
     * channel settings or a per-app JSON entry supply another.
     */
    private void loadDefaultChannels() {
        channels.add(new ChannelSettings.ChannelItem("推荐", "__all__"));
        channels.add(new ChannelSettings.ChannelItem("视频", "video"));
        channels.add(new ChannelSettings.ChannelItem("热点", "news_hot"));
        channels.add(new ChannelSettings.ChannelItem("社会", "news_society"));
        channels.add(new ChannelSettings.ChannelItem("娱乐", "news_entertainment"));
        channels.add(new ChannelSettings.ChannelItem("科技", "news_tech"));
        channels.add(new ChannelSettings.ChannelItem("懂车帝", "news_car"));
        channels.add(new ChannelSettings.ChannelItem("财经", "news_finance"));
        channels.add(new ChannelSettings.ChannelItem("军事", "news_military"));
        channels.add(new ChannelSettings.ChannelItem("体育", "news_sports"));
        channels.add(new ChannelSettings.ChannelItem("宠物", "news_pet"));
        channels.add(new ChannelSettings.ChannelItem("人文", "news_culture"));
        channels.add(new ChannelSettings.ChannelItem("国际", "news_world"));
        channels.add(new ChannelSettings.ChannelItem("时尚", "news_fashion"));
        channels.add(new ChannelSettings.ChannelItem("游戏", "news_game"));
        channels.add(new ChannelSettings.ChannelItem("旅游", "news_travel"));
        channels.add(new ChannelSettings.ChannelItem("历史", "news_history"));
        channels.add(new ChannelSettings.ChannelItem("探索", "news_discovery"));
        channels.add(new ChannelSettings.ChannelItem("美食", "news_food"));
        channels.add(new ChannelSettings.ChannelItem("养生", "news_regimen"));
        channels.add(new ChannelSettings.ChannelItem("健康", "news_health"));
        channels.add(new ChannelSettings.ChannelItem("育儿", "news_baby"));
        channels.add(new ChannelSettings.ChannelItem("故事", "news_story"));
        channels.add(new ChannelSettings.ChannelItem("美文", "news_essay"));
        channels.add(new ChannelSettings.ChannelItem("教育", "news_edu"));
        channels.add(new ChannelSettings.ChannelItem("房产", "news_house"));
        channels.add(new ChannelSettings.ChannelItem("职场", "news_career"));
        channels.add(new ChannelSettings.ChannelItem("摄影", "news_photography"));
        channels.add(new ChannelSettings.ChannelItem("动漫", "news_comic"));
        channels.add(new ChannelSettings.ChannelItem("星座", "news_astrology"));
    }

    /**
     * A text-size triple is copied only when its sub-object is present, but the scalar fields
     * after the block are copied whenever a response exists. A response whose getters return 0
     * therefore switches those settings off: columnMode 0 makes isDoubleColumn false, and
     * showTitle 0 makes isShowTitle false.
     */
    private void applyLayoutSettings(SettingsResponse resp) {
        if (resp == null) return;

        if (resp.getTextSizeConfig() != null) {
            if (resp.getTextSizeConfig().getTitleSize() != null) {
                this.titleTextSize = resp.getTextSizeConfig().getTitleSize().getNormal();
                this.titleTextSizeLarge = resp.getTextSizeConfig().getTitleSize().getLarge();
                this.titleTextSizeSmall = resp.getTextSizeConfig().getTitleSize().getSmall();
            }
            if (resp.getTextSizeConfig().getSubSize() != null) {
                this.subTextSize = resp.getTextSizeConfig().getSubSize().getNormal();
                this.subTextSizeLarge = resp.getTextSizeConfig().getSubSize().getLarge();
                this.subTextSizeSmall = resp.getTextSizeConfig().getSubSize().getSmall();
            }
            if (resp.getTextSizeConfig().getInfoSize() != null) {
                this.infoTextSize = resp.getTextSizeConfig().getInfoSize().getNormal();
                this.infoTextSizeLarge = resp.getTextSizeConfig().getInfoSize().getLarge();
                this.infoTextSizeSmall = resp.getTextSizeConfig().getInfoSize().getSmall();
            }
            if (resp.getTextSizeConfig().getTagSize() != null) {
                this.tagTextSize = resp.getTextSizeConfig().getTagSize().getNormal();
                this.tagTextSizeLarge = resp.getTextSizeConfig().getTagSize().getLarge();
                this.tagTextSizeSmall = resp.getTextSizeConfig().getTagSize().getSmall();
            }
            if (resp.getTextSizeConfig().getTimeSize() != null) {
                this.timeTextSize = resp.getTextSizeConfig().getTimeSize().getNormal();
                this.timeTextSizeLarge = resp.getTextSizeConfig().getTimeSize().getLarge();
                this.timeTextSizeSmall = resp.getTextSizeConfig().getTimeSize().getSmall();
            }
            if (resp.getTextSizeConfig().getAuthorSize() != null) {
                this.authorTextSize = resp.getTextSizeConfig().getAuthorSize().getNormal();
                this.authorTextSizeLarge = resp.getTextSizeConfig().getAuthorSize().getLarge();
                this.authorTextSizeSmall = resp.getTextSizeConfig().getAuthorSize().getSmall();
            }
            if (resp.getTextSizeConfig().getCommentSize() != null) {
                this.commentTextSize = resp.getTextSizeConfig().getCommentSize().getNormal();
                this.commentTextSizeLarge = resp.getTextSizeConfig().getCommentSize().getLarge();
                this.commentTextSizeSmall = resp.getTextSizeConfig().getCommentSize().getSmall();
            }
        }

        this.expireSeconds = resp.getExpireSeconds();
        this.cacheEnabled = resp.getCacheEnabled();
        this.clickThrough = resp.getClickThrough();
        this.columnMode = resp.getColumnMode();
        this.feedStyle = resp.getFeedStyle();
        resp.getRefreshMode();
        this.startIndex = resp.getStartIndex();
        this.endIndex = resp.getEndIndex();
        this.autoPlay = resp.getAutoPlay();
        this.cacheTtlSeconds = resp.getCacheTtlSeconds();
        this.defaultTabIndex = resp.getDefaultTabIndex();
        this.pinnedIndex = resp.getPinnedIndex();
        this.navigationStyle = resp.getNavigationStyle();
        this.initialIndex = resp.getInitialIndex();
        this.maxAgeSeconds = resp.getMaxAgeSeconds();
        this.loadMoreThreshold = resp.getLoadMoreThreshold();
        this.maxConcurrentRequests = resp.getMaxConcurrentRequests();
        this.scrollMode = resp.getScrollMode();
        this.showTitle = resp.getShowTitle();
        this.extraPadding = resp.getExtraPadding();
        this.retryInterval = resp.getRetryInterval();
    }

    private void applyAdSettings(AdSettings adSettings) {
        if (adSettings == null) return;
        adSettings.getConfig();
    }

    /**
     * Avatar size, thumbnail size and corner radius change only when the size sub-object is
     * present; otherwise 70, 70 and 50 remain.
     */
    private void applyCardSettings(CardSettings cardSettings) {
        if (cardSettings == null) return;

        if (cardSettings.getSizeConfig() != null) {
            this.avatarSize = cardSettings.getSizeConfig().getAvatarSize();
            this.thumbnailSize = cardSettings.getSizeConfig().getThumbnailSize();
            this.cornerRadius = cardSettings.getSizeConfig().getCornerRadius();
        }
    }

    /**
     * Once the flags object exists, each field here takes whatever its getter returns, with no
     * range check. The id lists are stored as the exact objects returned, with no null check, so
     * getPinnedIds, getHiddenIds and getExcludedIds return null if the flags supplied null.
     */
    private void applyFlagSettings(FlagSettings flags) {
        if (flags == null) return;

        this.showLike = flags.getShowLike();
        this.showDislike = flags.getShowDislike();
        this.showShare = flags.getShowShare();
        this.showFollow = flags.getShowFollow();
        this.showComments = flags.getShowComments();
        this.showCover = flags.getShowCover();
        this.showAuthor = flags.getShowAuthor();
        this.showTime = flags.getShowTime();
        this.showTag = flags.getShowTag();
        this.showSource = flags.getShowSource();
        this.showReadCount = flags.getShowReadCount();
        this.showNextButton = flags.getShowNextButton();
        this.showTitleBar = flags.getShowTitleBar();
        this.showBottomBar = flags.getShowBottomBar();
        this.showCollect = flags.getShowCollect();

        this.pinnedIds = flags.getPinnedIds();
        this.hiddenIds = flags.getHiddenIds();

        this.preloadPages = flags.getPreloadPages();
        this.maxRetryCount = flags.getMaxRetryCount();
        this.timeoutMillis = flags.getTimeoutMillis();
        this.titleBarHeight = flags.getTitleBarHeight();

        this.restrictedIds = flags.getRestrictedIds();
        this.excludedIds = flags.getExcludedIds();

        this.showChannelTab = flags.getShowChannelTab();
        this.autoRefresh = flags.getAutoRefresh();
        this.showRefreshTip = flags.getShowRefreshTip();

        this.enableVibrate = flags.isEnableVibrate();
        this.enableNotify = flags.isEnableNotify();
        this.nightMode = flags.getNightMode();
        this.enableTracking = flags.isEnableTracking();
        this.showAdLabel = flags.getShowAdLabel();
    }

    /**
     * Each block below runs only when its sub-object is present, except the last two scalars,
     * which are always copied. Colour strings are stored unchecked; the getters do the validation.
     */
    private void applyChannelSettings(ChannelSettings channelSettings) {
        if (channelSettings == null) return;

        if (channelSettings.getColors() != null) {
            this.primaryColor = channelSettings.getColors().getPrimaryColor();
            this.buttonColor = channelSettings.getColors().getButtonColor();
            this.accentColor = channelSettings.getColors().getAccentColor();
            this.backgroundColor = channelSettings.getColors().getBackgroundColor();
            this.highlightColor = channelSettings.getColors().getHighlightColor();
            this.titleColor = channelSettings.getColors().getTitleColor();
            this.shadowColor = channelSettings.getColors().getShadowColor();
            this.lightTextColor = channelSettings.getColors().getLightTextColor();
            this.likeColor = channelSettings.getColors().getLikeColor();
            this.mainTextColor = channelSettings.getColors().getMainTextColor();
            this.subTextColor = channelSettings.getColors().getSubTextColor();
            this.infoTextColor = channelSettings.getColors().getInfoTextColor();
            this.redColor = channelSettings.getColors().getRedColor();
        }

        // clear followed by addAll keeps the list's identity. An empty but non-null channel list
        // from settings leaves no channels at all; it does not restore the built-in ones.
        if (channelSettings.getChannels() != null) {
            channels.clear();
            channels.addAll(channelSettings.getChannels());
        }

        if (channelSettings.getTabSizes() != null) {
            this.tabBarPadding = channelSettings.getTabSizes().getTabBarPadding();
            this.tabBarTextSize = channelSettings.getTabSizes().getTabBarTextSize();
            this.tabBarMargin = channelSettings.getTabSizes().getTabBarMargin();
            this.tabTextSize = channelSettings.getTabSizes().getTabTextSize();
            this.tabSelectedTextSize = channelSettings.getTabSizes().getTabSelectedTextSize();
            this.tabBarSpacing = channelSettings.getTabSizes().getTabBarSpacing();
            this.tabIndicatorWidth = channelSettings.getTabSizes().getTabIndicatorWidth();
            this.tabIndicatorHeight = channelSettings.getTabSizes().getTabIndicatorHeight();
            this.tabIndicatorRadius = channelSettings.getTabSizes().getTabIndicatorRadius();
        }

        // blackColor comes from the card style, not from the colour block, so it changes only when
        // a card style is present.
        if (channelSettings.getCardStyle() != null) {
            this.cardGap = channelSettings.getCardStyle().getCardGap();
            this.gridCount = channelSettings.getCardStyle().getGridCount();
            this.showVideoLabel = channelSettings.getCardStyle().getShowVideoLabel();
            this.blackColor = channelSettings.getCardStyle().getBlackColor();
        }

        this.showGuide = channelSettings.getShowGuide();
        this.blockCount = channelSettings.getBlockCount();
    }

    /**
     * Only maxItemCount and the fields from the cache sizes onward are stored.
     */
    private void applyCacheSettings(CacheSettings cacheSettings) {
        if (cacheSettings == null) return;
        cacheSettings.isEnabled();
        cacheSettings.isPrefetchEnabled();
        this.maxItemCount = cacheSettings.getMaxItemCount();
        cacheSettings.getPrefetchCount();

        this.imageCacheSize = cacheSettings.getImageCacheSize();
        this.videoCacheSize = cacheSettings.getVideoCacheSize();
        this.dataCacheSize = cacheSettings.getDataCacheSize();
        this.fileCacheSize = cacheSettings.getFileCacheSize();
        this.diskCacheSize = cacheSettings.getDiskCacheSize();

        this.maxItemHeight = cacheSettings.getMaxItemHeight();
        this.enableRefresh = cacheSettings.getEnableRefresh();
        // A page size or image width of zero or less falls back to 25 or 400. preloadRatio must
        // lie in (0, 1]: 0.75 is kept, while 0 or 1.5 become 0.4.
        this.pageSize = cacheSettings.getPageSize() > 0 ? cacheSettings.getPageSize() : 25;
        this.imageWidth = cacheSettings.getImageWidth() > 0 ? cacheSettings.getImageWidth() : 400;
        this.preloadRatio = cacheSettings.getPreloadRatio() > 0 && cacheSettings.getPreloadRatio() <= 1.0 ? cacheSettings.getPreloadRatio() : 0.4;

        // extraConfig is replaced on every call, so per-app channel entries from an earlier update
        // disappear when the new settings carry no channel config.
        if (cacheSettings.getChannelConfig() != null) {
            this.extraConfig = cacheSettings.getChannelConfig().toMap();
        } else {
            this.extraConfig = new HashMap<>();
        }
    }

    /**
     * Runs the parts in a fixed order: layout, ads, channels, flags, cache, cards. Any part may be
     * null and is then skipped, but a null bundle throws NullPointerException on the first getter
     * call.
     */
    public void update(SettingsBundle setting) {
        applyLayoutSettings(setting.getLayoutSettings());
        applyAdSettings(setting.getAdSettings());
        applyChannelSettings(setting.getChannelSettings());
        applyFlagSettings(setting.getFlagSettings());
        applyCacheSettings(setting.getCacheSettings());
        applyCardSettings(setting.getCardSettings());
    }

    public int getTabIndicatorWidth() {
        return tabIndicatorWidth;
    }

    public int getPinnedIndex() {
        return pinnedIndex;
    }

    public boolean isDoubleColumn() {
        // columnMode starts at 2, so the double-column layout is on until layout settings send a
        // different value.
        return columnMode == 2;
    }

    public boolean isAutoPlay() {
        return autoPlay == 1;
    }

    public boolean isShowCollect() {
        return showCollect == 1;
    }

    public String getLikeColor() {
        return ColorUtils.validOrDefault(likeColor, "#ec494c");
    }

    public String getPrimaryColor() {
        return ColorUtils.validOrDefault(primaryColor, "#f04142");
    }

    public int getTimeTextSizeLarge() {
        return timeTextSizeLarge;
    }

    public String getLightTextColor() {
        return ColorUtils.validOrDefault(lightTextColor, "#ffffff");
    }

    public int getTitleBarHeight() {
        return titleBarHeight;
    }

    public boolean isShowTitle() {
        return showTitle == 1;
    }

    public boolean isShowGuide() {
        return showGuide == 1;
    }

    public int getTitleTextSizeLarge() {
        return titleTextSizeLarge;
    }

    public int getMaxAgeSeconds() {
        return maxAgeSeconds;
    }

    public int getSubTextSizeLarge() {
        return subTextSizeLarge;
    }

    public int getNavigationStyle() {
        return navigationStyle;
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    public boolean isShowTime() {
        return showTime == 1;
    }

    public int getLoadMoreThreshold() {
        return loadMoreThreshold;
    }

    public int getMaxItemHeight() {
        // -1, or any other negative value, reports 1440, the same as the default.
        return maxItemHeight < 0 ? 1440 : maxItemHeight;
    }

    public int getCommentTextSize() {
        return commentTextSize;
    }

    public int getExpireSeconds() {
        return expireSeconds;
    }

    public boolean isNightMode() {
        return nightMode == 1;
    }

    public int getBlockCount() {
        return blockCount;
    }

    public List<String> getPinnedIds() {
        return pinnedIds;
    }

    public boolean isShowComments() {
        return showComments == 1;
    }

    public int getTabBarPadding() {
        return tabBarPadding;
    }

    public boolean isShowFollow() {
        return showFollow == 1;
    }

    public String getHighlightColor() {
        return ColorUtils.validOrDefault(highlightColor, "#f04142");
    }

    public int getTagTextSizeSmall() {
        return tagTextSizeSmall;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    public int getThumbnailSize() {
        return thumbnailSize;
    }

    // Configured value times 1024, or 500 MB when the value is -1 or less
    public int getDiskCacheSize() {
        return diskCacheSize <= -1 ? 500 * 1024 * 1024 : diskCacheSize * 1024;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getInfoTextSizeLarge() {
        return infoTextSizeLarge;
    }

    /**
     * Negative input is ignored both here and in setCacheEnabled, so -1 means leave unchanged. Any
     * non-negative value is stored, but only 1 reads as enabled in isCacheEnabled.
     */
    public void updateCacheEnabled(int val) {
        if (val > -1) {
            setCacheEnabled(val);
        }
    }

    public int getMaxConcurrentRequests() {
        return maxConcurrentRequests;
    }

    /**
     * Only 0 counts as hidden. showBottomBar starts at 1, and any other value, including 2,
     * reports the bar as not hidden.
     */
    public boolean isBottomBarHidden() {
        return showBottomBar == 0;
    }

    /**
     * Negative values, such as -1, leave clickThrough as it is. The inequality test only skips a
     * redundant write, so the result for any non-negative value is the same as a plain assignment.
     */
    public void setClickThrough(int val) {
        if (val > -1) {
            if (clickThrough != val) {
                clickThrough = val;
            }
        }
    }

    public String getAccentColor() {
        return ColorUtils.validOrDefault(accentColor, "#f04142");
    }

    public String getButtonColor() {
        return ColorUtils.validOrDefault(buttonColor, "#f04142");
    }

    public boolean isShowTag() {
        return showTag == 1;
    }

    /**
     * Scaled the same way as the disk cache: the default 800 gives 819,200, and -1 gives
     * 524,288,000.
     */
    public int getDataCacheSize() {
        return dataCacheSize <= -1 ? 500 * 1024 * 1024 : dataCacheSize * 1024;
    }

    /**
     * feedStyle starts at 1, so this returns false until settings set it to exactly 2.
     */
    public boolean isAlternateFeedStyle() {
        return feedStyle == 2;
    }

    /**
     * retryInterval is stored in seconds and returned in milliseconds; the default 2 gives 2000.
     */
    public int getRetryIntervalMillis() {
        return retryInterval * 1000;
    }

    public int getDefaultTabIndex() {
        return defaultTabIndex;
    }

    public boolean isEnableNotify() {
        return enableNotify;
    }

    public boolean isShowCover() {
        return showCover == 1;
    }

    public int getSubTextSize() {
        return subTextSize;
    }

    public String getMainTextColor() {
        return ColorUtils.validOrDefault(mainTextColor, "#222222");
    }

    public int getExtraPadding() {
        return extraPadding;
    }

    public boolean isShowAuthor() {
        return showAuthor == 1;
    }

    public int getPreloadPages() {
        return preloadPages;
    }

    public int getTabBarMargin() {
        return tabBarMargin;
    }

    public int getTagTextSizeLarge() {
        return tagTextSizeLarge;
    }

    public boolean isShowChannelTab() {
        return showChannelTab == 1;
    }

    public int getInitialIndex() {
        return initialIndex;
    }

    public boolean isShowRefreshTip() {
        return showRefreshTip == 1;
    }

    public String getInfoTextColor() {
        return ColorUtils.validOrDefault(infoTextColor, "#999999");
    }

    public int getAvatarSize() {
        return avatarSize;
    }

    public boolean isEnableVibrate() {
        return enableVibrate;
    }

    /**
     * Returns null for a key that was never put, because the map is a plain HashMap.
     */
    public String getExtraParam(String key) {
        return extraParams.get(key);
    }

    public void putExtraParam(String key, String value) {
        extraParams.put(key, value);
    }

    public int getCommentTextSizeSmall() {
        return commentTextSizeSmall;
    }

    /**
     * Looks up the key in the per-app config. A missing key, or a value that is not a JSONObject,
     * falls back to the shared channel list itself, which callers should leave unmodified because
     * changes would show for every later caller. A JSONObject entry is parsed again by
     * ChannelParser on every call.
     */
    public List<ChannelSettings.ChannelItem> getChannels(String appKey) {
        JSONObject json = null;
        if (extraConfig.get(appKey) instanceof JSONObject) {
            json = (JSONObject) extraConfig.get(appKey);
        }
        return json == null ? channels : ChannelParser.parseChannels(json);
    }

    public boolean isShowShare() {
        return showShare == 1;
    }

    public int getTabIndicatorRadius() {
        return tabIndicatorRadius;
    }

    public int getTabIndicatorHeight() {
        return tabIndicatorHeight;
    }

    public int getTabBarSpacing() {
        return tabBarSpacing;
    }

    public boolean isShowReadCount() {
        return showReadCount == 1;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled == 1;
    }

    public int getAuthorTextSizeLarge() {
        return authorTextSizeLarge;
    }

    /**
     * No range check is applied, and the next flag-settings update overwrites this value with the
     * server's.
     */
    public void setPreloadPages(int limit) {
        this.preloadPages = limit;
    }

    public String getBlackColor() {
        return ColorUtils.validOrDefault(blackColor, "#000000");
    }

    public int getStartIndex() {
        return startIndex;
    }

    /**
     * Checks for negative input here and again in setClickThrough; either check alone is enough to
     * ignore -1.
     */
    public void updateClickThrough(int val) {
        if (val > -1) {
            setClickThrough(val);
        }
    }

    public int getEndIndex() {
        return endIndex;
    }

    public boolean isEnableTracking() {
        return enableTracking;
    }

    public boolean isShowAdLabel() {
        return showAdLabel == 1;
    }

    public boolean isClickThrough() {
        return clickThrough == 1;
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public int getScrollMode() {
        return scrollMode;
    }

    public boolean isShowLike() {
        return showLike == 1;
    }

    public int getAuthorTextSize() {
        return authorTextSize;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public List<String> getHiddenIds() {
        return hiddenIds;
    }

    public String getBackgroundColor() {
        return ColorUtils.validOrDefault(backgroundColor, "#fff2f2");
    }

    public int getTabBarTextSize() {
        return tabBarTextSize;
    }

    public boolean isShowSource() {
        return showSource == 1;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    /**
     * Sets the in-memory value first, then writes it under the same personalRec key used at
     * construction, then posts a PersonalRecEvent. The field therefore already holds the new value
     * when the event goes out.
     */
    public void setPersonalRecommend(int val) {
        personalRecommend = val;
        SpHelper.getDefault().put("personalRec", val);
        EventBus.getInstance().post(new PersonalRecEvent(val));
    }

    public int getCacheTtlSeconds() {
        return cacheTtlSeconds;
    }

    public String getShadowColor() {
        return ColorUtils.validOrDefault(shadowColor, "#0a202225");
    }

    public int getTimeTextSizeSmall() {
        return timeTextSizeSmall;
    }

    public String getTitleColor() {
        return ColorUtils.validOrDefault(titleColor, "#222222");
    }

    public String getSubTextColor() {
        return ColorUtils.validOrDefault(subTextColor, "#999999");
    }

    public int getTabSelectedTextSize() {
        return tabSelectedTextSize;
    }

    public boolean isShowVideoLabel() {
        return showVideoLabel == 1;
    }

    public int getGridCount() {
        return gridCount;
    }

    public int getPersonalRecommend() {
        return personalRecommend;
    }

    public double getPreloadRatio() {
        return preloadRatio;
    }

    public int getAuthorTextSizeSmall() {
        return authorTextSizeSmall;
    }

    /**
     * The default 800 gives 819,200; -1 or below gives 524,288,000.
     */
    public int getVideoCacheSize() {
        return videoCacheSize <= -1 ? 500 * 1024 * 1024 : videoCacheSize * 1024;
    }

    public int getTimeTextSize() {
        return timeTextSize;
    }

    public boolean isShowTitleBar() {
        return showTitleBar == 1;
    }

    public boolean isShowNextButton() {
        return showNextButton == 1;
    }

    public void putOverrideParam(String key, String value) {
        overrideParams.put(key, value);
    }

    public int getInfoTextSize() {
        return infoTextSize;
    }

    public String getRedColor() {
        return ColorUtils.validOrDefault(redColor, "#FA3E40");
    }

    public int getSubTextSizeSmall() {
        return subTextSizeSmall;
    }

    public int getFileCacheSize() {
        return fileCacheSize <= -1 ? 500 * 1024 * 1024 : fileCacheSize * 1024;
    }

    public int getCardGap() {
        return cardGap;
    }

    /**
     * imageCacheSize starts at -1, so until cache settings arrive this returns 524,288,000 rather
     * than a scaled value.
     */
    public int getImageCacheSize() {
        return imageCacheSize <= -1 ? 500 * 1024 * 1024 : imageCacheSize * 1024;
    }

    /**
     * Any negative value leaves cacheEnabled unchanged. A stored value other than 0 or 1 reads as
     * off in isCacheEnabled.
     */
    public void setCacheEnabled(int val) {
        if (val > -1) {
            if (cacheEnabled != val) {
                cacheEnabled = val;
            }
        }
    }

    public int getInfoTextSizeSmall() {
        return infoTextSizeSmall;
    }

    public int getTagTextSize() {
        return tagTextSize;
    }

    public int getTabTextSize() {
        return tabTextSize;
    }

    public boolean isShowDislike() {
        return showDislike == 1;
    }

    public int getTitleTextSizeSmall() {
        return titleTextSizeSmall;
    }

    public int getCommentTextSizeLarge() {
        return commentTextSizeLarge;
    }

    /**
     * enableRefresh is set only by cache settings and starts at 0, so this is false until those
     * settings send exactly 1.
     */
    public boolean isEnableRefresh() {
        return enableRefresh == 1;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Unlike the other switches, any non-zero value counts as on here: a stored 2 returns true.
     */
    public boolean isAutoRefresh() {
        return autoRefresh != 0;
    }

    public List<String> getExcludedIds() {
        return excludedIds;
    }
}
