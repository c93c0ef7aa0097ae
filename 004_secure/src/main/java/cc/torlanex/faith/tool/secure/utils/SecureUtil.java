/*
 * Takes the current user from the Authorization header of the servlet request bound to the calling
 * thread. The bearer token is checked as an HMAC-signed JWT, using the sign key from the
 * FaithTokenProperties bean, and its tenant_id claim fills a FaithUser. getTenantId goes through
 * getUser.
 */
package cc.torlanex.faith.tool.secure.utils;

import cc.torlanex.faith.core.secure.FaithUser;
import cc.torlanex.faith.tool.secure.FaithTokenProperties;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.servlet.support.RequestContextUtils;

/**
 * 安全工具类：从当前请求的 Authorization: Bearer 令牌取用户
 */
public class SecureUtil {

	private static final String BEARER = "Bearer ";

	/**
	 * 获取当前用户，无请求、无令牌或令牌校验失败时为 null
	 */
	public static FaithUser getUser() {
		RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
		// Returns null outside a servlet request, for example on a thread with no bound request.
		if (!(attributes instanceof ServletRequestAttributes)) {
			return null;
		}
		HttpServletRequest request = ((ServletRequestAttributes) attributes).getRequest();
		String header = request.getHeader("Authorization");
		if (header == null || !header.startsWith(BEARER)) {
			return null;
		}
		// The key is read from the context on every call, so a change to the properties applies to
		// the next request.
		String signKey = RequestContextUtils.findWebApplicationContext(request).getBean(FaithTokenProperties.class).getSignKey();
		try {
			Claims claims = Jwts.parserBuilder()
				.setSigningKey(Keys.hmacShaKeyFor(signKey.getBytes(StandardCharsets.UTF_8)))
				.build()
				.parseClaimsJws(header.substring(BEARER.length()))
				.getBody();
			FaithUser user = new FaithUser();
			// A token without a tenant_id claim gives a user whose tenantId is null.
			user.setTenantId(claims.get("tenant_id", String.class));
			return user;
		} catch (JwtException | IllegalArgumentException e) {
			return null;
		}
	}

	/**
	 * 获取当前用户的租户ID
	 */
	public static String getTenantId() {
		FaithUser user = getUser();
		return user == null ? null : user.getTenantId();
	}
}
