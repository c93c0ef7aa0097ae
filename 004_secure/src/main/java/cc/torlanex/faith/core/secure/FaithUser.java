package cc.torlanex.faith.core.secure;

import lombok.Data;

/**
 * 当前用户，取自请求的令牌
 */
@Data
public class FaithUser {

	/**
	 * 租户ID
	 */
	private String tenantId;
}
