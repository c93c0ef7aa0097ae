/*
 * Registers MyBatis-Plus plugin and helper beans for Spring Boot. One MybatisPlusInterceptor
 * chains, in this order, an optional tenant-line interceptor, an adapter that forwards each query
 * to every QueryInterceptor bean, and a pagination interceptor configured from
 * MybatisPlusProperties. An SQL log interceptor bean is added unless faith.mybatis-plus.sql-log is
 * false, and a FaithInjector bean is always registered. Transaction management is enabled with
 * class-based proxies.
 */
package cc.torlanex.faith.tool.mybatis.config;

import cc.torlanex.faith.tool.mybatis.injector.FaithInjector;
import cc.torlanex.faith.tool.mybatis.intercept.QueryInterceptor;
import cc.torlanex.faith.tool.mybatis.plugins.SqlLogInterceptor;
import cc.torlanex.faith.tool.mybatis.props.MybatisPlusProperties;

import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.InnerInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.TenantLineInnerInterceptor;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.ObjectProvider;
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
     * Supplies the page limit and overflow flag read when the interceptor bean is built, so
     * changes after startup are not seen.
     */
    private final MybatisPlusProperties mybatisPlusProperties;

    /**
     * 插件：租户（存在时）、查询拦截器（按 getOrder 排序）、分页（受 page-limit 与 overflow 约束）
     *
     * @return MybatisPlusInterceptor
     */
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor(ObjectProvider<TenantLineInnerInterceptor> tenantLineInnerInterceptor,
                                                         ObjectProvider<QueryInterceptor> queryInterceptors) {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // The tenant interceptor is added only if the provider can resolve such a bean, and it
        // goes first so it runs before the query hooks and paging.
        tenantLineInnerInterceptor.ifAvailable(interceptor::addInnerInterceptor);
        interceptor.addInnerInterceptor(new InnerInterceptor() {
            @Override
            public void beforeQuery(Executor executor, MappedStatement ms, Object parameter, RowBounds rowBounds,
                                    ResultHandler resultHandler, BoundSql boundSql) {
                // orderedStream sorts the QueryInterceptor beans by getOrder, lowest first, and is
                // resolved on every query, so with no beans registered this hook does nothing.
                queryInterceptors.orderedStream().forEach(query -> query.intercept(executor, ms, parameter, rowBounds, resultHandler, boundSql));
            }
        });
        PaginationInnerInterceptor paginationInnerInterceptor = new PaginationInnerInterceptor();
        // A requested page size above the limit is cut to it, for example a size of 5000 becomes
        // 1000 with the default limit.
        paginationInnerInterceptor.setMaxLimit(mybatisPlusProperties.getPageLimit());
        // When true, a page number beyond the last page is turned back to the first page instead
        // of returning an empty result.
        paginationInnerInterceptor.setOverflow(mybatisPlusProperties.getOverflow());
        // Added last, after the tenant and query hooks.
        interceptor.addInnerInterceptor(paginationInnerInterceptor);
        return interceptor;
    }

    /**
     * SQL日志
     *
     * @return SQL日志
     */
    @Bean
    @ConditionalOnProperty(value = "faith.mybatis-plus.sql-log", matchIfMissing = true)
    public SqlLogInterceptor sqlLogInterceptor() {
        // Also created when the property is absent; only an explicit false turns it off.
        return new SqlLogInterceptor();
    }


    /**
     * Mybatis 增加自定义 Sql 方法
     * @return
     */
    @Bean
    public FaithInjector faithInjector() {
        return new FaithInjector();
    }

    public MybatisPlusConfiguration(MybatisPlusProperties mybatisPlusProperties) {
        this.mybatisPlusProperties = mybatisPlusProperties;
    }

}
