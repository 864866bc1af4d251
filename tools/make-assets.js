// Builds the stand-in word and verse assets from the npm package quran-json (CC-BY-4.0):
// a_N.txt holds verse N, words.txt the rarest written word of each verse and explain.txt its
// English translation, one entry per verse in verse order, comma-separated on one line.
const fs = require('fs');
const path = require('path');

const out = process.argv[2];
const verses = path.join(__dirname, '..', 'node_modules', 'quran-json', 'dist', 'verses');
const texts = [];
const explains = [];
for (let n = 1; n <= 6236; n++) {
  const verse = JSON.parse(fs.readFileSync(path.join(verses, n + '.json'), 'utf8'));
  texts.push(verse.text);
  // Commas separate entries, so the translation's own commas become Arabic ones.
  explains.push(verse.translations.en.replace(/,/g, '،'));
  fs.writeFileSync(path.join(out, 'a_' + n + '.txt'), verse.text);
}

const isWord = (token) => /[\u0621-\u064a\u0671-\u06d3]/.test(token);
const tokens = texts.map((text) => text.split(/\s+/).filter(isWord));
const counts = new Map();
tokens.flat().forEach((token) => counts.set(token, (counts.get(token) || 0) + 1));
const words = tokens.map((list) =>
  list.reduce((rarest, token) => (counts.get(token) < counts.get(rarest) ? token : rarest)));

fs.writeFileSync(path.join(out, 'words.txt'), words.join(','));
fs.writeFileSync(path.join(out, 'explain.txt'), explains.join(','));
