/*
 * Binds the faith.token sign key and refuses to return it unless it has at least 32 characters.
 */
package cc.torlanex.faith.tool.secure;

import io.jsonwebtoken.JwtException;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.properties.ConfigurationProperties;

@Data
@ConfigurationProperties("faith.token")
public class FaithTokenProperties {

	private static final Logger log = LoggerFactory.getLogger(FaithTokenProperties.class);

	/**
	 * 签名key
	 */
	private String signKey = "";

	/**
	 * This replaces the Lombok getter, so the length check runs on every read rather than at
	 * startup. A 31-character key throws JwtException.
	 */
	public String getSignKey() {
		if (signKey.length() < 32) {
			throw new JwtException("请配置 faith.token.sign-key 的值, 长度32位以上");
		}
		return signKey;
	}

}
