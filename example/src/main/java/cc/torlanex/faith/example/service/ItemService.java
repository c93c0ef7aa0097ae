/*
 * Spring service for Item built on FaithBaseServiceImpl and ItemMapper, providing the controller's
 * paging and always* methods.
 */
package cc.torlanex.faith.example.service;

import cc.torlanex.faith.example.entity.Item;
import cc.torlanex.faith.example.mapper.ItemMapper;
import cc.torlanex.faith.tool.mybatis.base.FaithBaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class ItemService extends FaithBaseServiceImpl<ItemMapper, Item> {
}
