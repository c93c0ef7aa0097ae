/*
 * Auto-configuration that binds both property classes. When faith.secure.tenant-enable is true, it
 * also registers a MyBatis-Plus tenant-line interceptor that scopes SQL to the current tenant id.
 */
package cc.torlanex.faith.tool.secure;

import cc.torlanex.faith.tool.secure.utils.SecureUtil;
import cc.torlanex.tool.common.utils.Faith;

import com.baomidou.mybatisplus.extension.plugins.handler.TenantLineHandler;
import com.baomidou.mybatisplus.extension.plugins.inner.TenantLineInnerInterceptor;

import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.StringValue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;

/**
 * Secure配置类
 */
@AutoConfiguration
@EnableConfigurationProperties({FaithSecureProperties.class,FaithTokenProperties.class})
public class SecureConfiguration {

	private static final Logger log = LoggerFactory.getLogger(SecureConfiguration.class);

	// The bean is created only if the property equals "true" and no other
	// TenantLineInnerInterceptor bean exists, so an application can supply its own.
	@Bean
	@ConditionalOnProperty(prefix = FaithSecureProperties.PREFIX, value = "tenant-enable", havingValue = "true")
	@ConditionalOnMissingBean(TenantLineInnerInterceptor.class)
	public TenantLineInnerInterceptor tenantLineInnerInterceptor() {
		return new TenantLineInnerInterceptor(new TenantLineHandler() {
			@Override
			public Expression getTenantId() {
				// Takes the tenant from SecureUtil, passes "000000" to Faith.toStr as the
				// fallback, and wraps the result in a quoted SQL string literal.
				return new StringValue(Faith.toStr(SecureUtil.getTenantId(), "000000"));
			}

			/**
			 * 过滤租户表 默认所有表都不被忽略
			 */
			@Override
			public boolean ignoreTable(String tableName) {
				// Returning false for every name means no table is excluded from the tenant
				// condition.
				return false;
			}
		});
	}
}
