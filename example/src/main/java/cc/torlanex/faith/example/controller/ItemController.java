/*
 * REST endpoints over Item that contrast the standard and always* service methods. Paging uses the
 * standard page method, so logically deleted rows are left out. The full list, the fetch by id and
 * the rename go through always* methods, so deleted rows are reachable. /user returns the user
 * taken from the request's bearer token.
 */
package cc.torlanex.faith.example.controller;

import cc.torlanex.faith.core.secure.FaithUser;
import cc.torlanex.faith.example.entity.Item;
import cc.torlanex.faith.example.service.ItemMpService;
import cc.torlanex.faith.example.service.ItemService;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ItemController {

    private final ItemService itemService;

    private final ItemMpService itemMpService;

    public ItemController(ItemService itemService, ItemMpService itemMpService) {
        this.itemService = itemService;
        this.itemMpService = itemMpService;
    }

    /**
     * 分页，不含逻辑删除的行
     */
    @GetMapping("/items")
    public IPage<Item> page(@RequestParam(defaultValue = "1") long current, @RequestParam(defaultValue = "10") long size) {
        // Page takes the 1-based page number and the page size, which default to 1 and 10.
        return itemService.page(new Page<>(current, size));
    }

    /**
     * 全部行，含逻辑删除的行
     */
    @GetMapping("/items/all")
    public List<Item> all() {
        // A null wrapper produces no WHERE clause, so every row is returned.
        return itemService.alwaysSelectList(null);
    }

    /**
     * 按 ID 查询，含逻辑删除的行
     */
    @GetMapping("/items/{id}")
    public Item get(@PathVariable Long id) {
        return itemService.alwaysGetById(id);
    }

    /**
     * 改名，含逻辑删除的行
     */
    @PutMapping("/items/{id}")
    public boolean rename(@PathVariable Long id, @RequestParam String name) {
        // The eq on id limits the update to one row; the result is true when the update succeeds.
        return itemService.alwaysUpdate(Wrappers.<Item>lambdaUpdate().set(Item::getName, name).eq(Item::getId, id));
    }

    /**
     * 当前用户
     */
    @GetMapping("/user")
    public FaithUser user() {
        // With no valid bearer token the result is null, which gives an empty response body.
        return itemMpService.getUser();
    }
}
