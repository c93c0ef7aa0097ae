/*
 * Integration tests that boot the full example application with a page limit of 3 and page
 * overflow turned on. Each test runs in a transaction that is rolled back. They cover always*
 * reads and updates of deleted rows, the SQL log format, page capping, query interceptor order,
 * tenant filtering from bearer tokens, settings that turn features off, and the /user and Swagger
 * endpoints. The assertions rely on seed data for tenant 000000: five items, with item 5 named
 * elder and logically deleted, which leaves four visible.
 */
package cc.torlanex.faith.example;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cc.torlanex.faith.example.entity.Item;
import cc.torlanex.faith.example.service.ItemMpService;
import cc.torlanex.faith.example.service.ItemService;
import cc.torlanex.faith.tool.mybatis.config.MybatisPlusConfiguration;
import cc.torlanex.faith.tool.mybatis.intercept.QueryInterceptor;
import cc.torlanex.faith.tool.mybatis.plugins.SqlLogInterceptor;
import cc.torlanex.faith.tool.secure.FaithTokenProperties;
import cc.torlanex.faith.tool.secure.SecureConfiguration;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.TenantLineInnerInterceptor;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.sf.jsqlparser.expression.StringValue;

import org.apache.ibatis.exceptions.TooManyResultsException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.annotation.Bean;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * page-limit=3 caps the page size, so a request for 10 rows returns 3; overflow=true makes a page
 * past the end return the first page.
 */
@SpringBootTest(classes = {ExampleApplication.class, ExampleApplicationTests.QueryInterceptors.class}, properties = {"faith.mybatis-plus.page-limit=3", "faith.mybatis-plus.overflow=true"})
@AutoConfigureMockMvc
@Transactional
@ExtendWith(OutputCaptureExtension.class)
class ExampleApplicationTests {

    // Must equal the configured sign key, otherwise tokens from token() fail verification. It must
    // also be at least 32 bytes long to be a valid HMAC-SHA key.
    private static final String SIGN_KEY = "example-sign-key-change-me-0123456789";

    // Static so that the beans in the static nested configuration can record into it.
    private static final List<String> QUERIES = new ArrayList<>();

    @Autowired
    private ItemService itemService;

    @Autowired
    private ItemMpService itemMpService;

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private MybatisPlusInterceptor mybatisPlusInterceptor;

    @Autowired
    private FaithTokenProperties tokenProperties;

    @Autowired
    private WebApplicationContext context;

    // Adds one query interceptor from each of the two QueryInterceptor interfaces. The tool one
    // has order 0, and the test expects it to run before the core one.
    @TestConfiguration
    static class QueryInterceptors {

        @Bean
        cc.torlanex.faith.core.mp.intercept.QueryInterceptor lateQueryInterceptor() {
            return (executor, ms, parameter, rowBounds, resultHandler, boundSql) -> QUERIES.add("late");
        }

        @Bean
        QueryInterceptor earlyQueryInterceptor() {
            return new QueryInterceptor() {
                @Override
                public void intercept(org.apache.ibatis.executor.Executor executor, org.apache.ibatis.mapping.MappedStatement ms, Object parameter,
                                      org.apache.ibatis.session.RowBounds rowBounds, org.apache.ibatis.session.ResultHandler resultHandler,
                                      org.apache.ibatis.mapping.BoundSql boundSql) {
                    QUERIES.add("early");
                }

                @Override
                public int getOrder() {
                    return 0;
                }
            };
        }
    }

    // Builds a token carrying only the tenant_id claim, with no expiry, signed with the given key.
    private static String token(String tenantId, String signKey) {
        return "Bearer " + Jwts.builder().claim("tenant_id", tenantId)
                .signWith(Keys.hmacShaKeyFor(signKey.getBytes(StandardCharsets.UTF_8))).compact();
    }

    @Test
    void alwaysReadsIncludeLogicallyDeletedRows() {
        // getById applies the logic-delete filter, so deleted item 5 is not found.
        assertNull(itemService.getById(5L));
        assertEquals("elder", itemService.alwaysGetById(5L).getName());
        assertEquals(2, itemService.alwaysListBatchIds(List.of(4L, 5L)).size());
        assertEquals(5, itemService.alwaysSelectList(null).size());
        assertEquals(5L, itemService.alwaysSelectCount(null));
        // With true, more than one match throws TooManyResultsException. With false, the first row
        // is returned, which is id 4 under ascending id order.
        assertEquals(5L, itemService.alwaysSelectOne(Wrappers.<Item>lambdaQuery().eq(Item::getDeleted, 1), true).getId());
        assertEquals(5L, itemService.alwaysSelectOne(Wrappers.<Item>lambdaQuery().eq(Item::getId, 5L)).getId());

        var twoRows = Wrappers.<Item>lambdaQuery().in(Item::getId, 4L, 5L).orderByAsc(Item::getId);
        assertThrows(TooManyResultsException.class, () -> itemService.alwaysSelectOne(twoRows, true));
        assertEquals(4L, itemService.alwaysSelectOne(twoRows, false).getId());
    }

    @Test
    void alwaysUpdatesChangeLogicallyDeletedRows() {
        assertTrue(itemService.alwaysUpdate(Wrappers.<Item>lambdaUpdate().set(Item::getName, "fig").eq(Item::getId, 5L)));
        assertEquals("fig", itemService.alwaysGetById(5L).getName());

        // An Item carrying only the id sets name to null, but deleted stays 1 because the injected
        // update never writes that column.
        Item item = new Item();
        item.setId(5L);
        assertTrue(itemService.alwaysUpdateSomeColumnById(item));
        Item updated = itemService.alwaysGetById(5L);
        assertNull(updated.getName());
        assertEquals(1, updated.getDeleted());
    }

    @Test
    void mpBaseServiceRunsOverItsOwnMapper() {
        // The same behaviour through the core module's base service and mapper; getUser is null
        // because no request is bound.
        assertNull(itemMpService.getById(5L));
        assertEquals("elder", itemMpService.alwaysGetById(5L).getName());
        assertEquals(5L, itemMpService.alwaysSelectCount(null));
        assertEquals("elder", itemMpService.alwaysSelectOne(Wrappers.<Item>lambdaQuery().eq(Item::getId, 5L)).getName());
        assertNull(itemMpService.getUser());
    }

    @Test
    void sqlLogShowsStatementParametersAndTime(CapturedOutput output) {
        itemService.alwaysGetById(3L);
        // The logged SQL has its whitespace collapsed and the tenant condition with the default
        // '000000' appended, followed by the single parameter [3] and a whole number of
        // milliseconds.
        assertThat(output).containsPattern("SQL: SELECT id, name, deleted FROM item WHERE id = \\? AND tenant_id = '000000' \\| 参数: \\[3] \\| 耗时: \\d+ ms");
    }

    @Test
    void paginationIsCappedAndOverflowGivesFirstPage() {
        // Two of the four visible rows are returned; the total of 4 leaves out the deleted row.
        Page<Item> page = itemService.page(new Page<>(1, 2));
        assertEquals(2, page.getRecords().size());
        assertEquals(4, page.getTotal());
        assertEquals(3, itemService.page(new Page<>(1, 10)).getRecords().size());
        // Page 9 of size 2 lies past the end, so overflow returns the first page, ids 1 and 2.
        assertEquals(List.of(1L, 2L), itemService.page(new Page<>(9, 2)).getRecords().stream().map(Item::getId).toList());
    }

    @Test
    void queryInterceptorsRunBeforeEachQueryInOrder() {
        // Other tests also run queries that record into the shared list, so it is cleared first.
        QUERIES.clear();
        itemService.alwaysGetById(1L);
        assertEquals(List.of("early", "late"), QUERIES);
    }

    @Test
    void tenantIdIsTheCurrentUsersOrDefault() {
        TenantLineInnerInterceptor tenant = (TenantLineInnerInterceptor) mybatisPlusInterceptor.getInterceptors().stream()
                .filter(TenantLineInnerInterceptor.class::isInstance).findFirst().orElseThrow();
        // With no request bound, the tenant falls back to '000000' and four rows are counted.
        assertEquals("000000", ((StringValue) tenant.getTenantLineHandler().getTenantId()).getValue());
        assertEquals(4, itemService.count());

        // Binds a mock request carrying a tenant 100 token to the thread so that SecureUtil reads
        // it; no seed rows belong to tenant 100, so the count is 0.
        MockHttpServletRequest request = new MockHttpServletRequest(context.getServletContext());
        request.addHeader("Authorization", token("100", SIGN_KEY));
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        try {
            assertEquals("100", ((StringValue) tenant.getTenantLineHandler().getTenantId()).getValue());
            assertEquals(0, itemService.count());
        } finally {
            // Unbinds the request so it cannot affect later code on the same thread.
            RequestContextHolder.resetRequestAttributes();
        }
    }

    @Test
    void settingsTurnSqlLogAndTenantOff() {
        // A minimal context holding only the two configurations with sql-log=false: the test
        // expects no SqlLogInterceptor bean and no tenant interceptor in the chain.
        new ApplicationContextRunner()
                .withConfiguration(AutoConfigurations.of(MybatisPlusConfiguration.class, SecureConfiguration.class))
                .withPropertyValues("faith.mybatis-plus.sql-log=false")
                .run(context -> {
                    assertThat(context).doesNotHaveBean(SqlLogInterceptor.class);
                    assertThat(context.getBean(MybatisPlusInterceptor.class).getInterceptors())
                            .noneMatch(TenantLineInnerInterceptor.class::isInstance);
                });
    }

    @Test
    void currentUserComesFromAValidBearerToken() throws Exception {
        mockMvc.perform(get("/user").header("Authorization", token("100", SIGN_KEY))).andExpect(jsonPath("$.tenantId").value("100"));
        // A missing header and a token signed with another key both give an empty body.
        mockMvc.perform(get("/user")).andExpect(content().string(""));
        mockMvc.perform(get("/user").header("Authorization", token("100", SIGN_KEY + "-other")))
                .andExpect(content().string(""));

        // With a sign key too short to be a valid HMAC key, the request fails with a JwtException
        // as its root cause. The shared properties bean is restored in finally so later tests
        // still verify tokens.
        tokenProperties.setSignKey("too-short");
        try {
            Exception e = assertThrows(Exception.class, () -> mockMvc.perform(get("/user").header("Authorization", token("100", SIGN_KEY))));
            assertThat(e).hasRootCauseInstanceOf(JwtException.class);
        } finally {
            tokenProperties.setSignKey(SIGN_KEY);
        }
    }

    @Test
    void swaggerListsTheExampleEndpoints() throws Exception {
        // The Swagger API description must list the /items/{id} path.
        mockMvc.perform(get("/v2/api-docs")).andExpect(jsonPath("$.paths['/items/{id}']").exists());
    }
}
