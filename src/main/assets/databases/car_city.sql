-- Source of the asset database car_city read by service/CarService (SQLiteAssetHelper, version 2).
-- Rebuild the binary with make_car_city.sh.
CREATE TABLE actx_city (cityId TEXT PRIMARY KEY, city TEXT NOT NULL);
INSERT INTO actx_city VALUES ('10', '北京');
INSERT INTO actx_city VALUES ('21', '上海');
INSERT INTO actx_city VALUES ('22', '天津');
INSERT INTO actx_city VALUES ('20', '广州');
INSERT INTO actx_city VALUES ('755', '深圳');
INSERT INTO actx_city VALUES ('28', '成都');
INSERT INTO actx_city VALUES ('23', '重庆');
INSERT INTO actx_city VALUES ('27', '武汉');
INSERT INTO actx_city VALUES ('571', '杭州');
INSERT INTO actx_city VALUES ('29', '西安');

CREATE TABLE CarList (id INTEGER PRIMARY KEY, name TEXT NOT NULL, letter TEXT NOT NULL, logo TEXT);
INSERT INTO CarList VALUES (1, '奥迪', 'A', 'brand/1.png');
INSERT INTO CarList VALUES (2, '宝马', 'B', 'brand/2.png');
INSERT INTO CarList VALUES (3, '本田', 'B', 'brand/3.png');
INSERT INTO CarList VALUES (4, '大众', 'D', 'brand/4.png');
INSERT INTO CarList VALUES (5, '丰田', 'F', 'brand/5.png');

-- second level: a series (name) under a brand (letter = brand name);
-- third level: a model (name) under a series (letter = series name)
CREATE TABLE car_second_level (name TEXT NOT NULL, letter TEXT NOT NULL);
INSERT INTO car_second_level VALUES ('一汽奥迪', '奥迪');
INSERT INTO car_second_level VALUES ('华晨宝马', '宝马');
CREATE TABLE car_third_level (name TEXT NOT NULL, letter TEXT NOT NULL);
INSERT INTO car_third_level VALUES ('奥迪A4L', '一汽奥迪');
INSERT INTO car_third_level VALUES ('奥迪A6L', '一汽奥迪');
INSERT INTO car_third_level VALUES ('宝马3系', '华晨宝马');

PRAGMA user_version = 2;
