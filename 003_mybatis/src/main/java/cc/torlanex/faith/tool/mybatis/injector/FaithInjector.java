/*
 * Builds each mapper's statement list by taking MyBatis-Plus's defaults and appending six methods
 * made from the standard SqlMethod SQL templates. Each filled template leaves out the logic-delete
 * condition, so the statements reach deleted rows as well. The first method chooses its SET
 * columns with a predicate. The other five take their WHERE clause from AbstractFaithMethod's
 * sqlWhereEntityWrapper. A mapper interface that declares a matching method name is bound to the
 * statement registered under that name.
 */
package cc.torlanex.faith.tool.mybatis.injector;

import com.baomidou.mybatisplus.core.enums.SqlMethod;
import com.baomidou.mybatisplus.core.injector.AbstractMethod;
import com.baomidou.mybatisplus.core.injector.DefaultSqlInjector;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.toolkit.sql.SqlScriptUtils;

import java.util.List;
import java.util.function.Predicate;

import org.apache.ibatis.mapping.MappedStatement;

/**
 * <p>
 * 在 MyBatis-Plus 默认方法之外注入 FaithBaseMapper 的 always* 方法：
 * 与 updateById / update / selectById / selectBatchIds / selectCount / selectList 相同，但不带逻辑删除条件
 * </p>
 *
 */
public class FaithInjector extends DefaultSqlInjector {

    @Override
    public List<AbstractMethod> getMethodList(Class<?> mapperClass, TableInfo tableInfo) {
        List<AbstractMethod> methodList = super.getMethodList(mapperClass, tableInfo);
        // The predicate drops the logic-delete field from the SET list, so this update can never
        // change deleted.
        methodList.add(new AbstractPredicateMethod<TableFieldInfo>("alwaysUpdateSomeColumnById", field -> !field.isLogicDelete()) {
            @Override
            protected Predicate<TableFieldInfo> getPredicate() {
                return predicate;
            }

            @Override
            public MappedStatement injectMappedStatement(Class<?> mapperClass, Class<?> modelClass, TableInfo tableInfo) {
                // Each column's SET fragment is taken without a null test, so null entity fields
                // are written. For example, an Item with only id 5 sets name to NULL and leaves
                // deleted at 1.
                String sqlSet = filterTableFieldInfo(tableInfo.getFieldList(), getPredicate(), i -> i.getSqlSet(true, ENTITY_DOT), NEWLINE);
                // The template's last placeholder, which holds any extra WHERE conditions, is
                // filled with an empty string, so only the key comparison applies.
                String sql = String.format(SqlMethod.UPDATE_BY_ID.getSql(), tableInfo.getTableName(), SqlScriptUtils.convertSet(sqlSet),
                        tableInfo.getKeyColumn(), ENTITY_DOT + tableInfo.getKeyProperty(), "");
                return addUpdateMappedStatement(mapperClass, modelClass, methodName, createSqlSource(configuration, sql, modelClass));
            }
        });
        methodList.add(new AbstractFaithMethod("alwaysUpdate") {
            @Override
            public MappedStatement injectMappedStatement(Class<?> mapperClass, Class<?> modelClass, TableInfo tableInfo) {
                // The WHERE clause comes from AbstractFaithMethod, so wrapper conditions such as
                // eq(id, 5) match a deleted row too.
                String sql = String.format(SqlMethod.UPDATE.getSql(), tableInfo.getTableName(), sqlSet(true, true, tableInfo, true, ENTITY, ENTITY_DOT),
                        sqlWhereEntityWrapper(true, tableInfo), sqlComment());
                return addUpdateMappedStatement(mapperClass, modelClass, methodName, createSqlSource(configuration, sql, modelClass));
            }
        });
        methodList.add(new AbstractFaithMethod("alwaysSelectById") {
            @Override
            public MappedStatement injectMappedStatement(Class<?> mapperClass, Class<?> modelClass, TableInfo tableInfo) {
                // The key property has no prefix because the single id argument is bound directly;
                // the empty last argument again adds no extra condition.
                String sql = String.format(SqlMethod.SELECT_BY_ID.getSql(), sqlSelectColumns(tableInfo, false), tableInfo.getTableName(),
                        tableInfo.getKeyColumn(), tableInfo.getKeyProperty(), "");
                // The parameter type is Object because the id can be any key type.
                return addSelectMappedStatementForTable(mapperClass, methodName, createSqlSource(configuration, sql, Object.class), tableInfo);
            }
        });
        methodList.add(new AbstractFaithMethod("alwaysSelectBatchIds") {
            @Override
            public MappedStatement injectMappedStatement(Class<?> mapperClass, Class<?> modelClass, TableInfo tableInfo) {
                // Expands the collection argument into a comma-separated list of #{item}
                // placeholders inside IN.
                String sql = String.format(SqlMethod.SELECT_BATCH_BY_IDS.getSql(), sqlSelectColumns(tableInfo, false), tableInfo.getTableName(),
                        tableInfo.getKeyColumn(), SqlScriptUtils.convertForeach("#{item}", COLL, null, "item", COMMA), "");
                return addSelectMappedStatementForTable(mapperClass, methodName, createSqlSource(configuration, sql, Object.class), tableInfo);
            }
        });
        methodList.add(new AbstractFaithMethod("alwaysSelectCount") {
            @Override
            public MappedStatement injectMappedStatement(Class<?> mapperClass, Class<?> modelClass, TableInfo tableInfo) {
                String sql = String.format(SqlMethod.SELECT_COUNT.getSql(), sqlFirst(), sqlCount(), tableInfo.getTableName(),
                        sqlWhereEntityWrapper(true, tableInfo), sqlComment());
                // The count statement returns a Long.
                return addSelectMappedStatementForOther(mapperClass, methodName, createSqlSource(configuration, sql, modelClass), Long.class);
            }
        });
        methodList.add(new AbstractFaithMethod("alwaysSelectList") {
            @Override
            public MappedStatement injectMappedStatement(Class<?> mapperClass, Class<?> modelClass, TableInfo tableInfo) {
                // The true flag lets a wrapper's own select list replace the default columns;
                // sqlOrderBy adds the table's configured ordering.
                String sql = String.format(SqlMethod.SELECT_LIST.getSql(), sqlFirst(), sqlSelectColumns(tableInfo, true), tableInfo.getTableName(),
                        sqlWhereEntityWrapper(true, tableInfo), sqlOrderBy(tableInfo), sqlComment());
                return addSelectMappedStatementForTable(mapperClass, methodName, createSqlSource(configuration, sql, modelClass), tableInfo);
            }
        });
        return methodList;
    }
}
