-- Stand-in for the database server's catalogue: MariaDB in its Oracle mode plays the server.
-- Load once as MariaDB's root: the schemas SCOTT (the connected user's), HR and SYS with
-- SYS.ALL_ERRORS, and the login that the default db.url names.
CREATE DATABASE IF NOT EXISTS SCOTT;
CREATE DATABASE IF NOT EXISTS HR;
CREATE DATABASE IF NOT EXISTS SYS;
CREATE TABLE IF NOT EXISTS SYS.ALL_ERRORS (
  OWNER VARCHAR(128), NAME VARCHAR(128), TYPE VARCHAR(12), LINE INT, POSITION INT,
  TEXT VARCHAR(4000), ATTRIBUTE VARCHAR(9));
CREATE USER IF NOT EXISTS 'scott'@'%' IDENTIFIED BY 'scott';
GRANT ALL ON SCOTT.* TO 'scott'@'%';
GRANT ALL ON HR.* TO 'scott'@'%';
GRANT ALL ON SYS.* TO 'scott'@'%';
