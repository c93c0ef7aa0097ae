/*
 * Starts the example Spring Boot application with Swagger enabled, and registers the interfaces in
 * the example mapper package as MyBatis mappers.
 */
package cc.torlanex.faith.example;

import cc.torlanex.faith.tool.swagger.EnableSwagger;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 示例应用
 */
@EnableSwagger
@SpringBootApplication
@MapperScan("cc.torlanex.faith.example.mapper")
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
