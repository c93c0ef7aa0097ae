package cc.torlanex.faith.tool.mybatis.base;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.service.IService;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * These are service counterparts of the FaithBaseMapper always* methods. Updates report success as
 * a boolean instead of a row count.
 */
public interface FaithBaseService<T> extends IService<T> {
    /**
     * 指更新部分字段，需要指出哪些字段更新
     *
     * @param et
     * @return boolean
     **/
    boolean alwaysUpdateSomeColumnById(T et);

    /**
     * 根据 whereEntity 条件，更新记录
     *
     * @param updateWrapper 实体对象封装操作类（可以为 null,里面的 entity 用于生成 where 语句）
     * @return boolean
     */
    boolean alwaysUpdate(Wrapper<T> updateWrapper);

    /**
     * 根据 ID 查询
     *
     * @param id 主键ID
     * @return T
     */
    T alwaysGetById(Serializable id);

    /**
     * 查询（根据ID 批量查询）
     *
     * @param idList 主键ID列表(不能为 null 以及 empty)
     * @return List<T>
     */
    List<T> alwaysListBatchIds(Collection<? extends Serializable> idList);

    /**
     * 根据 entity 条件，查询一条记录
     *
     * @param queryWrapper 实体对象封装操作类（可以为 null）
     * @return T
     */
    default T alwaysSelectOne(Wrapper<T> queryWrapper) {
        // More than one match throws.
        return this.alwaysSelectOne(queryWrapper, true);
    }

    /**
     * 根据 entity 条件，查询一条记录
     *
     * @param queryWrapper 实体对象封装操作类（可以为 null）
     * @param throwEx      有多个 result 是否抛出异常
     * @return T
     */
    T alwaysSelectOne(@Param(Constants.WRAPPER) Wrapper<T> queryWrapper, boolean throwEx);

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
