/*
 * Query-interception contract that is also Spring Ordered, so implementations can be sorted before
 * they run.
 */
package cc.torlanex.faith.core.mp.intercept;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;
import org.springframework.core.Ordered;

public interface QueryInterceptor extends cc.torlanex.faith.tool.mybatis.intercept.QueryInterceptor, Ordered {


	public void intercept(Executor executor, MappedStatement ms, Object parameter, RowBounds rowBounds, ResultHandler resultHandler, BoundSql boundSql);

	@Override
	default int getOrder() {
		// Defaults to the lowest precedence, so implementations without an override are placed
		// after any that declare a smaller order value.
		return Ordered.LOWEST_PRECEDENCE;
	}

}
