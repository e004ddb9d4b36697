/*
 * Static holder of the app's support contacts, agreement and privacy page addresses, the API base
 * URL read by RetrofitClient, the feedback endpoint and the SFTP known-hosts data for the
 * conversion server.
 */
package app.main;

/**
 * 软件链接
 */
public class AppLinks {

    public static String supportAccount = "service_account01"; // 客服微信号
    public static String supportPhone = "10000000000"; // 客服电话

    public static String userAgreementUrl = "https://docs.example/agreement/yhxy.html"; // 用户使用协议

    public static String privacyPolicyUrl="https://docs.example/agreement/yszc.html";//隐私政策协议

    public static String apiBaseUrl = "https://api.example/sketchUp/"; // 接口地址

    public static String feedbackUrl = "https://feedback.example/sketchUp/api/feedback/feedback"; // 意见反馈

    public static String sftpKnownHosts = ""; // 转换服务器的 SFTP 主机公钥（known_hosts 格式），不在其中的服务器不连接

}
