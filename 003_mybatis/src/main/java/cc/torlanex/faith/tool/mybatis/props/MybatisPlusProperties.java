/*
 * Binds faith.mybatis-plus.* settings, with Lombok generating the accessors; pageLimit (default
 * 1000) caps page size and overflow (default false) decides out-of-range page handling.
 */
package cc.torlanex.faith.tool.mybatis.props;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "faith.mybatis-plus")
@Data
public class MybatisPlusProperties {
    /**
     * 分页大小限制
     */
    private Long pageLimit = 1000L;
    /**
     * 请求的页面大于最大页后操作，默认false
     */
    protected Boolean overflow = false;

    /**
     * 自动生成并填充基础ResultMap
     */
    protected String autoResultMap = "";

}
