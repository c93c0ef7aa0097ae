INSERT INTO item (id, name, deleted) VALUES (1, 'apple', 0);
INSERT INTO item (id, name, deleted) VALUES (2, 'banana', 0);
INSERT INTO item (id, name, deleted) VALUES (3, 'cherry', 0);
INSERT INTO item (id, name, deleted) VALUES (4, 'damson', 0);
INSERT INTO item (id, name, deleted) VALUES (5, 'elder', 1);
