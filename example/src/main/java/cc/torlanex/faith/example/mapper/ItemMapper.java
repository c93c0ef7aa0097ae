/*
 * Item mapper over the mybatis tool module's FaithBaseMapper, used by ItemService.
 */
package cc.torlanex.faith.example.mapper;

import cc.torlanex.faith.example.entity.Item;
import cc.torlanex.faith.tool.mybatis.base.FaithBaseMapper;

public interface ItemMapper extends FaithBaseMapper<Item> {
}
