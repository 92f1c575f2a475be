-- Achupy's sample content: read by DatabaseHelper when the database is created.
-- categorytypeid 1 lists subcategories, 2 opens the article (the data row) of that category.
CREATE TABLE categories (_id INTEGER PRIMARY KEY, categoryname TEXT NOT NULL, parentcategoryid INTEGER, categorytypeid INTEGER NOT NULL);
CREATE TABLE data (_id INTEGER PRIMARY KEY, categoryid INTEGER NOT NULL, title TEXT NOT NULL, isbookmarked INTEGER NOT NULL DEFAULT 0);
CREATE TABLE dataparts (_id INTEGER PRIMARY KEY, dataid INTEGER NOT NULL, header TEXT, subheader TEXT, imagefile TEXT, content TEXT);
INSERT INTO categories VALUES (1, 'Getting started', NULL, 1);
INSERT INTO categories VALUES (2, 'About this app', NULL, 2);
INSERT INTO categories VALUES (3, 'Reading', 1, 1);
INSERT INTO categories VALUES (4, 'Bookmarks', 1, 2);
INSERT INTO categories VALUES (5, 'Browsing the lists', 3, 2);
INSERT INTO data VALUES (1, 2, 'About Achupy', 0);
INSERT INTO data VALUES (2, 4, 'Keeping an article', 0);
INSERT INTO data VALUES (3, 5, 'Finding an article', 0);
INSERT INTO dataparts VALUES (1, 1, 'Achupy', 'An offline reader', 'placeholder', '<p>Everything you read here is kept <b>on your device</b>.</p>');
INSERT INTO dataparts VALUES (2, 1, NULL, NULL, NULL, '<p>Share an article from its toolbar.</p>');
INSERT INTO dataparts VALUES (3, 2, 'Bookmarks', NULL, NULL, '<p>Tap the bookmark icon to keep an article in your list.</p>');
INSERT INTO dataparts VALUES (4, 2, NULL, 'Your list', NULL, NULL);
INSERT INTO dataparts VALUES (5, 3, 'Lists', NULL, 'placeholder', '<p>A category opens its subcategories or its article.</p>');
