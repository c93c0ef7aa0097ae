CREATE TABLE item (
    id      BIGINT PRIMARY KEY,
    name    VARCHAR(64),
    deleted INT DEFAULT 0,
    tenant_id VARCHAR(12) DEFAULT '000000'
);
