/*
 * Describes a client's id, secret and token validity values. It is serializable, so instances can
 * be stored or sent.
 */
package cc.torlanex.faith.tool.secure;

import java.io.Serializable;

/**
 * 客户端信息
 */
public interface IClientDetails extends Serializable {

	String getClientId();

	String getClientSecret();

	Integer getAccessTokenValidity();

	Integer getRefreshTokenValidity();

}
