#!/bin/sh
# Builds the asset database car_city from car_city.sql (python3's sqlite3; no other tools needed).
cd "$(dirname "$0")" && rm -f car_city && python3 -c "import sqlite3; c = sqlite3.connect('car_city'); c.executescript(open('car_city.sql', encoding='utf-8').read()); c.close()"
