/*
 * Spring service for Item built on the core module's BaseServiceImpl and ItemMpMapper; the
 * controller uses it for getUser.
 */
package cc.torlanex.faith.example.service;

import cc.torlanex.faith.core.mp.base.BaseServiceImpl;
import cc.torlanex.faith.example.entity.Item;
import cc.torlanex.faith.example.mapper.ItemMpMapper;

import org.springframework.stereotype.Service;

@Service
public class ItemMpService extends BaseServiceImpl<ItemMpMapper, Item> {
}
