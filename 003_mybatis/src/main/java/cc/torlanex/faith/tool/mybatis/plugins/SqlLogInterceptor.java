/*
 * Intercepts query, update and batch on MyBatis statement handlers, times each call and logs the
 * SQL, its parameters and the elapsed time. The log line is written in finally, so failed
 * statements are logged too. parameters() rebuilds the value list in placeholder order.
 */
package cc.torlanex.faith.tool.mybatis.plugins;

import com.baomidou.mybatisplus.core.toolkit.PluginUtils;

import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.ResultHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SQL日志：记录到达数据库的每条语句、参数及耗时
 */
@Intercepts({
        @Signature(type = StatementHandler.class, method = "query", args = {Statement.class, ResultHandler.class}),
        @Signature(type = StatementHandler.class, method = "update", args = {Statement.class}),
        @Signature(type = StatementHandler.class, method = "batch", args = {Statement.class})
})
public class SqlLogInterceptor implements Interceptor {
    private static final Logger log = LoggerFactory.getLogger(SqlLogInterceptor.class);

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        // Unwraps any plugin proxies so getBoundSql is called on the real handler.
        StatementHandler statementHandler = PluginUtils.realTarget(invocation.getTarget());
        BoundSql boundSql = statementHandler.getBoundSql();
        Configuration configuration = PluginUtils.mpStatementHandler(statementHandler).configuration();
        long start = System.currentTimeMillis();
        try {
            return invocation.proceed();
        } finally {
            long time = System.currentTimeMillis() - start;
            // Runs of whitespace collapse to single spaces, so a multi-line statement logs on one
            // line; for example "SELECT id,\n  name" becomes "SELECT id, name".
            log.info("SQL: {} | 参数: {} | 耗时: {} ms", boundSql.getSql().replaceAll("\\s+", " "), parameters(configuration, boundSql), time);
        }
    }

    /**
     * 按占位符顺序取参数值，取法与 MyBatis 设置参数时相同
     */
    private static List<Object> parameters(Configuration configuration, BoundSql boundSql) {
        Object parameterObject = boundSql.getParameterObject();
        List<Object> values = new ArrayList<>();
        for (ParameterMapping mapping : boundSql.getParameterMappings()) {
            String property = mapping.getProperty();
            // Additional parameters, such as foreach item bindings, take precedence.
            if (boundSql.hasAdditionalParameter(property)) {
                values.add(boundSql.getAdditionalParameter(property));
            } else if (parameterObject == null || configuration.getTypeHandlerRegistry().hasTypeHandler(parameterObject.getClass())) {
                values.add(parameterObject);
            } else {
                // Otherwise the property is read from the parameter object by name, including
                // nested paths.
                values.add(configuration.newMetaObject(parameterObject).getValue(property));
            }
        }
        return values;
    }
}
