/*
 * Base class for injected mapper methods that supplies a WHERE builder without the logic-delete
 * condition; FaithInjector's statements call sqlWhereEntityWrapper to filter by the entity and
 * wrapper only.
 */
package cc.torlanex.faith.tool.mybatis.injector;

import com.baomidou.mybatisplus.core.injector.AbstractMethod;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.toolkit.sql.SqlScriptUtils;

/**
 * <p>
 * 自定义方法基类，生成的条件不带逻辑删除
 * </p>
 *
 */
public abstract class AbstractFaithMethod extends AbstractMethod {

    protected AbstractFaithMethod(String methodName) {
        super(methodName);
    }

    /**
     * Wrapper 条件，与 MyBatis-Plus 无逻辑删除的表相同，逻辑删除字段不参与
     */
    @Override
    protected String sqlWhereEntityWrapper(boolean newLine, TableInfo table) {
        // Evaluates once whether the wrapper has any SQL segment, so the later tests can reuse
        // _sgEs_.
        String sgEs = "<bind name=\"_sgEs_\" value=\"ew.sqlSegment != null and ew.sqlSegment != ''\"/>";
        // Used when the wrapper holds normal conditions, which are ANDed after the entity
        // conditions inside WHERE.
        String andSqlSegment = SqlScriptUtils.convertIf(String.format(" AND ${%s}", WRAPPER_SQLSEGMENT), String.format("_sgEs_ and %s", WRAPPER_NONEMPTYOFNORMAL), true);
        // Used when the wrapper has no normal conditions, so a segment such as a bare ORDER BY
        // goes after WHERE as is.
        String lastSqlSegment = SqlScriptUtils.convertIf(String.format(" ${%s}", WRAPPER_SQLSEGMENT), String.format("_sgEs_ and %s", WRAPPER_EMPTYOFNORMAL), true);
        String sqlScript = table.getAllSqlWhere(false, false, true, WRAPPER_ENTITY_DOT);
        sqlScript = SqlScriptUtils.convertIf(sqlScript, String.format("%s != null", WRAPPER_ENTITY), true);
        sqlScript = SqlScriptUtils.convertWhere(sqlScript + NEWLINE + andSqlSegment) + NEWLINE + lastSqlSegment;
        // The whole clause depends on the wrapper being non-null, so a null wrapper adds no WHERE
        // at all; this is why alwaysSelectList(null) returns every row.
        sqlScript = SqlScriptUtils.convertIf(sgEs + NEWLINE + sqlScript, String.format("%s != null", WRAPPER), true);
        return newLine ? NEWLINE + sqlScript : sqlScript;
    }
}
