package cc.torlanex.faith.tool.secure;

/**
 * 客户端信息
 */
public interface IClientDetailsService {

	/**
	 * 通过appId加载客户端
	 */
	IClientDetails loadClientByClientId(String appId);

}
