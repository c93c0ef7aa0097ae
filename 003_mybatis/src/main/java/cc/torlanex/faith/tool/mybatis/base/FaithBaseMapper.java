package cc.torlanex.faith.tool.mybatis.base;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.exceptions.TooManyResultsException;

public interface FaithBaseMapper<T> extends BaseMapper<T> {

    /**
     * 指更新部分字段，需要指出哪些字段更新
     *
     * @param et
     * @return int
     **/
    int alwaysUpdateSomeColumnById(@Param(Constants.ENTITY) T et);

    /**
     * 根据 whereEntity 条件，更新记录
     *
     * @param et            实体对象 (set 条件值,可以为 null)
     * @param updateWrapper 实体对象封装操作类（可以为 null,里面的 entity 用于生成 where 语句）
     * @return int
     */
    int alwaysUpdate(@Param(Constants.ENTITY) T et, @Param(Constants.WRAPPER) Wrapper<T> updateWrapper);

    /**
     * 根据 ID 查询
     *
     * @param id 主键ID
     * @return T
     */
    T alwaysSelectById(Serializable id);

    /**
     * 查询（根据ID 批量查询）
     *
     * @param idList 主键ID列表(不能为 null 以及 empty)
     * @return List<T>
     */
    List<T> alwaysSelectBatchIds(@Param(Constants.COLL) Collection<? extends Serializable> idList);

    /**
     * 根据 entity 条件，查询一条记录
     *
     * @param queryWrapper 实体对象封装操作类（可以为 null）
     * @return T
     */
    default T alwaysSelectOne(@Param(Constants.WRAPPER) Wrapper<T> queryWrapper) {
        // This loads every matching row before checking the count, so a broad wrapper fetches the
        // whole result set.
        List<T> list = this.alwaysSelectList(queryWrapper);
        // Exactly one row is returned as is.
        if (list.size() == 1) {
            return list.get(0);
        } else if (list.size() > 1) {
            // Two or more rows throw instead of returning the first one.
            throw new TooManyResultsException("Expected one result (or null) to be returned by selectOne(), but found: " + list.size());
        } else {
            // No rows gives null rather than an exception.
            return null;
        }
    }

    /**
     * 根据 Wrapper 条件，查询总记录数
     *
     * @param queryWrapper 实体对象封装操作类（可以为 null）
     * @return Long
     */
    Long alwaysSelectCount(@Param(Constants.WRAPPER) Wrapper<T> queryWrapper);

    /**
     * 根据 entity 条件，查询全部记录
     *
     * @param queryWrapper 实体对象封装操作类（可以为 null）
     * @return List<T>
     */
    List<T> alwaysSelectList(@Param(Constants.WRAPPER) Wrapper<T> queryWrapper);

}
