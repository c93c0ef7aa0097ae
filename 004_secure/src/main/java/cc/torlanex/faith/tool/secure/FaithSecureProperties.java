/*
 * Binds settings under the faith.secure prefix. SecureConfiguration reads the same prefix to
 * decide whether tenant filtering is switched on.
 */
package cc.torlanex.faith.tool.secure;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * security 配置
 */

@Data
@ConfigurationProperties(FaithSecureProperties.PREFIX)
public class FaithSecureProperties {

	private static final Logger log = LoggerFactory.getLogger(FaithSecureProperties.class);
	/**
	 * SecureConfiguration's condition uses this constant, so changing it changes which property
	 * key turns tenant filtering on.
	 */
	public static final String PREFIX = "faith.secure";

	/**
	 * 多租户启动
	 */
	private Boolean tenantEnable = Boolean.FALSE;
}
