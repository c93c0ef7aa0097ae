/*
 * Defines a hook that receives the executor, statement, parameter, row bounds, result handler and
 * bound SQL before a query runs, ordered through getOrder.
 */
package cc.torlanex.faith.tool.mybatis.intercept;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;
import org.springframework.core.Ordered;

/**
 * @description: 查询拦截器
 */
public interface QueryInterceptor extends Ordered {

    /**
     * 拦截查询逻辑
     */
    public  void intercept(Executor executor, MappedStatement mappedStatement,
                           Object parameter, RowBounds rowBounds,
                           ResultHandler resultHandler, BoundSql boundSql);

    /**
     * Integer.MAX_VALUE is the lowest precedence, so interceptors that keep this default run after
     * any that return a smaller order.
     */
    default int getOrder() {
        return Integer.MAX_VALUE;
    }
}
