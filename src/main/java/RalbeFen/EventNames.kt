package RalbeFen

/**
 * Each value is the snake_case id given in its doc comment, and the property name is the camelCase
 * form of that id, e.g. homeFunctionClick = "home_function_click". Several ids share one doc name
 * (home, home_show and hairchange_home are all "首页"), so only the string value tells events apart.
 * All values shown here are distinct, and a new constant must not reuse an existing string or the
 * two could not be separated.
 */
object EventNames {


    /**
     * id: main
     * name: 底部tab
     * desc: 底部tab
     */
    const val main = "main"

    /**
     * id: home
     * name: 首页
     * desc: 主界面切换至首页tab
     */
    const val home = "home"

    /**
     * id: home_show
     * name: 首页
     * desc: 进入首页
     */
    const val homeShow = "home_show"

    /**
     * id: home_function_click
     * name: 首页-功能
     * desc: 点击首页中间4个功能
     */
    const val homeFunctionClick = "home_function_click"

    /**
     * id: home_banner_click
     * name: 首页-banner点击
     * desc: 点击首页banner（含指定图文模版{id})
     */
    const val homeBannerClick = "home_banner_click"

    /**
     * id: subscribe
     * name: 付费推荐页
     * desc: 付费推荐页
     */
    const val subscribe = "subscribe"

    /**
     * id: subscribe_show
     * name: 付费推荐页
     * desc: 进入付费推荐页
     */
    const val subscribeShow = "subscribe_show"

    /**
     * id: subscribe_paytype_click
     * name: 付费推荐页-支付方式
     * desc: 付费推荐页-设置支付方式
     */
    const val subscribePaytypeClick = "subscribe_paytype_click"

    /**
     * id: subscribe_pay_click
     * name: 付费推荐页-立即支付
     * desc: 点击付费推荐页-立即支付
     */
    const val subscribePayClick = "subscribe_pay_click"

    /**
     * id: subscribe_protocol
     * name: 付费推荐页-协议
     * desc: 付费推荐页-查看协议
     */
    const val subscribeProtocol = "subscribe_protocol"

    /**
     * private_protocol and private_protocol_show form a base id plus a "_show" variant, like
     * subscribe_protocol and subscribe_protocol_show.
     */
    const val privateProtocol = "private_protocol"

    const val privateProtocolShow = "private_protocol_show"

    /**
     * tutorial is the base of tutorialShow and tutorialClick below, which add "_show" and "_click"
     * to it.
     */
    const val tutorial = "tutorial"

    /**
     * id: tutorial_show
     * name: 流程教程页
     */
    const val tutorialShow = "tutorial_show"

    /**
     * id: tutorial_click
     * name: 流程教程页
     * desc: 点击底部tab-使用教程
     */
    const val tutorialClick = "tutorial_click"

    /**
     * id: me
     * name: 我的
     * desc: 底部tab-我的
     */

    const val me = "me"

    /**
     * settings has no "_show" or "_click" variant here, unlike customer_service and most other
     * base ids around it.
     */
    const val settings = "settings"

    /**
     * id: customer_service
     * name: 联系我们
     * desc: 底部tab-联系我们
     */
    const val customerService = "customer_service"

    /**
     * id: customer_service_show
     * name: 联系我们
     * desc: 底部tab-联系我们
     */
    const val customerServiceShow = "customer_service_show"

    /**
     *id:customer_service_click
     *name:联系我们-客服
     *desc:点击联系我们-客服
     */
    const val customerServiceClick = "customer_service_click"

    /**
     * id: subscribe_protocol_show
     * name: 付费推荐页-协议
     * desc: 进入付费推荐页-协议
     */

    const val subscribeProtocolShow = "subscribe_protocol_show"

    /**
     * id: effect_restoration
     * name: 变声
     * desc: 经典变声页面
     */
    const val effectRestoration = "effect_restoration"

    /**
     * id: effect_main
     * name: 变声
     * desc: 变声主界面
     */
    const val effectMain = "effect_main"

    /**
     * id: effect_avatar_make
     * name: 变声-头像
     * desc: 生成变声头像
     */
    const val effectAvatarMake = "effect_avatar_make"

    /**
     * id: effect_avatar_save
     * name: 变声-头像
     * desc: 保存变声头像
     */
    const val effectAvatarSave = "effect_avatar_save"

    /**
     * id: effect_colouring
     * name: 变声-上色
     * desc: 黑白照上色功能浮层
     */
    const val effectColouring = "effect_colouring"

    /**
     * id: effect_gender
     * name: 变声-换性别
     * desc: 换性别功能浮层
     */
    const val effectGender = "effect_gender"

    /**
     * id: effect_age
     * name: 变声-变年龄
     * desc: 变年龄功能浮层
     */

    const val effectAge = "effect_age"
    /**
     * id: template_main
     * name: 古风图文模版
     * desc: 古风图文主界面
     */
    const val templateMain = "template_main"

    /**
     * id: template_segmentation
     * name: 古风图文模版细分
     * desc: 古风图文模版分时间、春夏秋冬
     */
    const val templateSegmentation = "template_segmentation"

    /**
     * id: template_friends_make
     * name: 好友图文模版制作
     * desc: 添加好友通用
     */
    const val templateFriendsMake = "template_friends_make"

    /**
     * id: template_friends_save
     * name: 好友图文模版保存
     * desc: 保存好友图文
     */
    const val templateFriendsSave = "template_friends_save"

    /**
     * id: equity_code
     * name: 激活码
     * desc: 输入激活码
     */
    const val equityCode = "equity_code"

    /**
     * id: trans_ad_download
     * name: 转场广告点击下载
     * desc: 转场广告点击下载
     */
    const val transAdDownload = "trans_ad_download"

    /**
     * id: home_trans_ad_show
     * name: 首页转场广告展示
     * desc: 首页转场广告展示
     */
    const val homeTransAdShow = "home_trans_ad_show"

    /**
     * id: cold_startup
     * name: 回到首页
     * desc: 回到首页
     */
    const val coldStartup = "cold_startup"

    /**
     * id: page_name
     * name: 页面名称
     * desc: 显示页面名称和页面来源
     */
    const val pageName = "page_name"
    /**
     * page_from is the value that pageKeyMap pairs with page_name. pageKeyMap is built lazily on
     * first access and holds only that one entry, so renaming either string changes the mapping.
     */
    const val pageFrom = "page_from"

    /**
     * event_id, attr and other have no feature prefix and no doc comment, so their string values
     * are the only contract.
     */
    const val eventId = "event_id"

    const val attr = "attr"

    const val other = "other"

    /**
     * id: web_trans_ad
     * name: web活动转场
     * desc: web活动转场
     */
    const val webTransAd = "web_trans_ad"

    /**
     * id: login
     * name: 登录
     * desc: 登录选项
     */
    const val login = "login"

    /**
     * id: hairchange_home
     * name: 首页
     * desc: 换发首页
     */
    const val hairChangeHome = "hairchange_home"

    /**
     * id: hairchange_home_show
     * name: 首页
     * desc: 进入换发首页
     */
    const val hairChangeHomeShow = "hairchange_home_show"


    /**
     * id: hairchange_home_click
     * name: 首页-马上先看
     * desc: 在首页点击马上先看
     */
    const val hairChangeHomeClick = "hairchange_home_click"

    /**
     * id: hairchange_home_button_click
     * name: 首页-开始制作上方按钮
     * desc: 在首页点击开始制作上方按钮
     */
    const val hairChangeHomeButtonClick = "hairchange_home_button_click"
    /**
     * id: hairchange_make
     * name: 换发制作
     * desc: 换发制作
     */
    const val hairChangeMake = "hairchange_make"
    /**
     * id: hairchange_make_show
     * name: 换发制作
     * desc: 进入换发制作
     */
    const val hairChangeMakeShow = "hairchange_make_show"
    /**
     * id: hairchange_camera
     * name: 换发制作-换发功能
     * desc: 在拍摄页面进行换发
     */
    const val hairChangeCamera = "hairchange_camera"
    /**
     * id: hairchange_make_hair_click
     * name: 换发制作
     * desc: 点击发型按钮
     */
    const val hairChangeMakeHairClick = "hairchange_make_hair_click"
    /**
     * id: hairchange_save_click
     * name: 换发制作
     * desc: 制作页点击保存按钮下载阻止弹窗
     */
    const val hairChangeSaveClick = "hairchange_save_click"
    /**
     * id: facechange_main
     * name: 首页
     * desc: 换脸首页
     */
    const val faceChangeMain = "facechange_main"
    /**
     * id: facechange_make
     * name: 换脸制作
     * desc: 换脸制作
     */
    const val faceChangeMake = "facechange_make"
    /**
     * id: facechange_picture_save
     * name: 换脸制作
     * desc: 完成制作后，点击保存图片（默认是保存图片）
     */
    const val faceChangePictureSave = "facechange_picture_save"
    /**
     * id: facechange_video_save
     * name: 换脸制作
     * desc: 完成制作后，点击保存视频
     */
    const val faceChangeVideoSave = "facechange_video_save"
    /**
     * id: facechange_sing_save
     * name: 换脸制作
     * desc: 完成制作后，点击保存对唱
     */
    const val faceChangeSingSave = "facechange_sing_save"
    /**
     * id: facechange_ringtone
     * name: 换脸制作-设置来电铃声
     * desc: 完成制作后，点击设置来电铃声
     */
    const val faceChangeRingtone = "facechange_ringtone"
    /**
     * id: facechange_wallpaper
     * name: 换脸制作-设置壁纸
     * desc: 完成制作后，点击设置壁纸
     */
    const val faceChangeWallpaper = "facechange_wallpaper"

    /**
     * 页面名称键到页面来源键的对应
     */
    val pageKeyMap: Map<String, String> by lazy { mapOf(pageName to pageFrom) }
}
