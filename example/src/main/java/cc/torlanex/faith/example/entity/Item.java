/*
 * Example entity stored in the item table; deleted is its logic-delete column, which standard
 * queries filter on and always* methods ignore.
 */
package cc.torlanex.faith.example.entity;

import cc.torlanex.faith.tool.mybatis.base.FaithBaseEntity;

import com.baomidou.mybatisplus.annotation.TableLogic;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 示例实体，deleted 为逻辑删除标记
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class Item extends FaithBaseEntity {

    private Long id;

    private String name;

    @TableLogic
    private Integer deleted;
}
