/*
 * Item mapper over the core mp module's FaithBaseMapper, used by ItemMpService.
 */
package cc.torlanex.faith.example.mapper;

import cc.torlanex.faith.core.mp.base.FaithBaseMapper;
import cc.torlanex.faith.example.entity.Item;

public interface ItemMpMapper extends FaithBaseMapper<Item> {
}
