package cc.torlanex.faith.tool.mybatis.config;

import cc.torlanex.faith.tool.mybatis.injector.FaithInjector;
import cc.torlanex.faith.tool.mybatis.plugins.SqlLogInterceptor;
import cc.torlanex.faith.tool.mybatis.props.MybatisPlusProperties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * mybatis-plus config
 *
 */
@AutoConfiguration
@EnableTransactionManagement(proxyTargetClass = true) // 开启事务
@EnableConfigurationProperties(MybatisPlusProperties.class)
public class MybatisPlusConfiguration {
    private static final Logger log = LoggerFactory.getLogger(MybatisPlusConfiguration.class);

    /**
     * Bound from the faith.mybatis-plus prefix and passed in through the constructor.
     */
    private final MybatisPlusProperties mybatisPlusProperties;

    /**
     * SQL日志
     *
     * @return SQL日志
     */
    @Bean
    @ConditionalOnProperty(value = "faith.mybatis-plus.sql-log", matchIfMissing = true)
    public SqlLogInterceptor sqlLogInterceptor() {
        // Registered unless faith.mybatis-plus.sql-log is set to false. A missing property still
        // turns SQL logging on.
        return new SqlLogInterceptor();
    }


    /**
     * Mybatis 增加自定义 Sql 方法
     * @return
     */
    @Bean
    public FaithInjector faithInjector() {
        // Registered with no condition, unlike the SQL log interceptor.
        return new FaithInjector();
    }

    public MybatisPlusConfiguration(MybatisPlusProperties mybatisPlusProperties) {
        this.mybatisPlusProperties = mybatisPlusProperties;
    }

}
