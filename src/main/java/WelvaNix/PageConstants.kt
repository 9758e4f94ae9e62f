/*
 * Holds the app's fixed string keys for pages, sub-pages, ad slots, stored lists and feature
 * points, along with small integer codes and compile-time flags. Callers compare these values
 * against page names they are given. pageNames turns one page key into a two-item list of display
 * labels: a page label first, then a feature label. The lookup keeps no state, so it can be called
 * in any order and from any thread.
 */
package WelvaNix

/**
 * As a Kotlin object this is a single instance. Every const val is inlined into the code that
 * reads it, so changing a value only takes effect in callers that are recompiled.
 */
object PageConstants {
    //页面id
    const val pageId1001 = "1001"
    /**
     * Page ids are kept as numeric strings, so they must be compared with String values. An Int
     * such as 1003 will never equal "1003".
     */
    const val pageId1003 = "1003"
    const val pageId1004 = "1004"
    const val pageId1005 = "1005"
    const val pageId1006 = "1006"
    const val pageId1007 = "1007"
    const val pageId1087 = "1087"
    //子页面id
    const val pageId1011 = "1011"
    const val pageId1013 = "1013"
    const val pageId1014 = "1014"
    const val pageId1017 = "1017"
    const val pageId1018 = "1018"
    const val pageId1019 = "1019"
    const val pageId1020 = "1020"
    const val pageId1025 = "1025"
    const val pageId1028 = "1028"
    const val pageId1029 = "1029"
    const val pageId1035 = "1035"
    const val pageId1036 = "1036"
    const val pageId1056 = "1056"
    const val pageId1057 = "1057"


    //页面名称
    const val avatar: String = "avatar" //人像特效
    /**
     * The stored values mix snake_case ("style_trans") and camelCase ("gromoreSplash2"). Callers
     * should reference the constant rather than build the string, because matching is by exact
     * value.
     */
    const val styleTrans: String = "style_trans" //风格转换
    const val gromoreSplash2: String = "gromoreSplash2" //高资源广告-开屏广告暖启动
    const val faceSuccBackToMainPage: String = "faceSuccBackToMainPage"  //aiai换脸制作完成页
    const val gromoreHorFeed = "gromoreHorFeed"//信息流广告横刊
    const val gromoreDraw = "gromoreDraw"
    const val gromoreVerFeed = "gromoreVerFeed"
    const val gromoreRewardVideo = "gromoreRewardVideo"//激励视频广告
    const val photoMove = "photo_move"//模仿动画
    const val guidePage = "guide_page"   //引导页
    const val ageChange = "age_change" //时光相机
    const val genderChange = "gender_change" //变换性别
    const val crosshair = "crosshair" //准星设置

    //常量
    const val codeMinus1 = -1//表格行数或列数下标为-1，或数组下标下标为-1的最后
    const val codeFour = 4 //存放的用户数据位置（表格行）
    const val codeThree = 3 //存放下标
    const val codeMinus2 = -2
    const val codeMinus3 = -3
    const val codeFive = 5
    const val codeMinus4 = -4 //联系人（表格行）
    const val codeMinus5 = -5 //手机号（表格行）
    const val codeMinus6 = -6 //头信息（表格行）
    const val isCustomAnim = "isCustomAnim" //是否自定义动画播放
    const val previewList = "previewList"//用户预览列表
    const val collectionList = "collectionList"//收藏列表
    const val specialList = "specialList"//特效列表
    const val callshowList = "callshowList"//来电秀列表
    const val storeList = "storeList"//本地作品列表
    const val pictureSegmentation = "picture_segmentation" //AI一键抠图
    const val videoTemplate = "video_template" //视频模板
    const val chatGpt = "chat_gpt" //Chat GPT
    const val callShow = "call_show" //来电秀预览页
    const val adEnabled = 2 //是否使用广告 0 代码 1 广告平台
    const val adSplashEnabled = 1 //开屏广告是否使用抖快 0 穿山甲 1抖快
    const val acceptAgreementPoint = 3 //点到第3次协议同意
    const val adHelperLazy = 1 //加载广告插屏的策略  0 pre 默认  1 lazy 延迟  2 onlyOneTime特殊渠道或只时弹一次再不弹
    const val adContainerAnnotation = 2 //0是零卡使用, 1是seek原生模版，2底部模板
    const val splashCodeLaunch = "spashCodeLaunch" //开屏代码热启动
    const val splashEnterMainPage = "splashEnterMainPage" //开屏进入主页面
    const val splashHotLaunch = "splashHotLaunch" //app热启动
    /**
     * Because this flag is a compile-time constant, any branch that reads it is fixed when the
     * caller is compiled. Changing the flag means rebuilding every module that uses it.
     */
    const val defaultFlag = false //开屏热启动广告使用穿山甲
    const val gromoreSplash4 = "gromoreSplash4" //高资源广告-开屏广告代码暖启动
    const val gromoreSplash3 = "gromoreSplash3" //高资源广告-开屏广告广点通
    const val gromoreSplash = "gromoreSplash" //高资源广告-开屏广告代码热启动
    const val gromoreInterFull = "gromoreInterFull" //高资源广告-全屏视频
    const val faceEffect = "face_effect" //特效预览
    const val paintFilter = "paint_filter"//名画滤镜
    const val katong = "katong"//卡通头像
    const val isStartFromGuide = "isStartFromGuide" //是否从引导页跳转过来

    //页面功能类型或点位
    const val subscribeManager = "subscribe_manager" //承诺页跳转微信小程序
    const val aiDm = "ai_dm"//AI 动画制作


    //换脸教程
    const val faceMaking = "face_making" //AI换脸制作中页
    const val faceMakeSuccess = "face_make_success" //AI换脸成功后页
    const val faceMakingBottom = "faceMakingBottom" //AI换脸制作中底部弹窗
    const val faceSaveWindow = "faceSaveWindow" //AI换脸制作中-提示是否保存弹窗(次为二级页面)
    const val facePicMakeSuccess = "face_pic_make_success" //图片换脸成功后页

    const val faceCartoon = "face_cartoon"//卡通特效

    //形象照
    const val xingxiangzhao = "xingxiangzhao"//形象照

    //AI写真
    const val aiPhoto = "ai_photo"//AI写真页
    const val photoRestoration = "photo_restoration"//照片修复页
    const val photoColouration = "photo_colouration"//照片上色页
    const val equityCodeCenter = "equity_code_center" //会员中心
    const val csEventData = "cs_event_data"//数据页

    //表情包页面
    const val emoticons = "emoticons"//表情包页面

    //我的页面
    const val mine = "mine"

    //作品入口
    const val orderFrom = "orderFrom"//作品入口

    //导航栏
    const val home = "home"
    /**
     * The value starts with a capital letter. Equality checks are case-sensitive, so "mineBottom"
     * would not match it.
     */
    const val mineBottom = "MineBottom"

    //弹窗
    const val quitWindow = "QuitWindow"

    //穿越回来后弹窗
    const val isCreateCoupon = "isCreateCoupon"

    //首页开屏
    const val splashPage = "splash_page"

    //换头
    const val faceList = "faceList" //换脸

    //首页浮动按钮
    const val homeFloat = "home_float"

    //名人动画
    const val faceVideo = "face_video"

    //换发型编辑页
    const val hairPaint = "hair_paint"

    /**
     * Matches by String equality, and only 24 keys are mapped. A null pageName, an empty string,
     * or any other key (styleTrans, faceList or faceMakingBottom, for example) falls through to
     * else. Every branch returns exactly two elements, so reading index 0 or 1 is always in range.
     * For example, pageNames("age_change") returns the time-camera pair, while pageNames(null)
     * returns the same pair as pageNames("mine").
     */
    fun pageNames(pageName: String?): List<String> {
        // The first branch whose constant equals pageName wins. If two constants were ever given
        // the same value, the later branch could never be reached. All 24 values checked here are
        // currently distinct.
        return when (pageName) {
            //时光相机
            ageChange -> {
                listOf("时光相机页", "变换年龄")
            }
            //特效预览页
            faceEffect -> {
                listOf("特效预览页", "特效制作")
            }
            //人像特效
            avatar -> {
                listOf("人像特效页", "人像特效")
            }
            //卡通头像页
            katong -> {
                listOf("卡通头像页", "卡通头像")
            }
            //AI动画预览页
            aiDm -> {
                listOf("AI动画预览页", "AI动画制作")
            }
            photoColouration -> {
                listOf("照片上色页", "照片上色")
            }
            photoRestoration -> {
                listOf("老照片修复页", "老照片修复")
            }
            //来电秀预览页
            callShow -> {
                listOf("来电秀预览页", "来电秀制作")
            }
            //制作中
            faceMaking -> {
                listOf("AI换脸制作中页", "换脸加速制作")
            }
            //图片换脸成功页
            facePicMakeSuccess -> {
                listOf("图片换脸成功页", "保存图片")
            }
            //制作成功页
            faceMakeSuccess -> {
                listOf("AI换脸成功页", "保存视频")
            }
            //引导页
            guidePage -> {
                // Some keys repeat one label in both slots. Callers that read the second element
                // still get a usable feature label rather than a missing one.
                listOf("引导页", "引导页")
            }
            //名画滤镜
            paintFilter -> {
                listOf("名画滤镜页", "名画滤镜")
            }
            //形象照
            xingxiangzhao -> {
                listOf("形象照页", "形象制作")
            }
            //开屏页
            splashPage -> {
                listOf("开屏页", "开屏页")
            }
            //换脸
            faceVideo -> {
                listOf("AI换脸预览页", "换脸制作")
            }
            //AI写真
            aiPhoto -> {
                listOf("AI写真页", "写真制作")
            }
            //表情包
            emoticons -> {
                listOf("表情包页", "表情包制作")
            }
            //首页
            home -> {
                listOf("首页", "首页")
            }
            //换发型
            hairPaint -> {
                listOf("换发型编辑页", "换发型编辑")
            }
            //变换性别
            genderChange -> {
                listOf("异性的你页", "变换性别")
            }
            //我的
            mine -> {
                listOf("我的", "会员铭牌")
            }
            //首页-浮动按钮
            homeFloat -> {
                // This branch shares its first label with home, so the page label alone cannot
                // tell home from homeFloat. Only the second element separates the two.
                listOf("首页", "悬浮球")
            }
            //准星设置
            crosshair -> {
                listOf("准星设置", "准星设置")
            }
            else -> {
                // The fallback gives the same pair as the mine branch. Because of this, an
                // unmapped or null key is reported under the "我的" page with the "会员铭牌" feature
                // label.
                listOf("我的", "会员铭牌")
            }
        }
    }
}
