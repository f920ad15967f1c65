// Remplaçant du serveur de rapports : répond { pdf: [octets] }, PDF des codes de relevés reçus
const http = require('http');
const PDFDocument = require('pdfkit');

http.createServer((req, res) => {
    let corps = '';
    req.on('data', (morceau) => corps += morceau);
    req.on('end', () => {
        const doc = new PDFDocument();
        const morceaux = [];
        doc.on('data', (morceau) => morceaux.push(morceau));
        doc.on('end', () => res.end(JSON.stringify({ pdf: [...Buffer.concat(morceaux)] })));
        JSON.parse(corps).listeCodesReleves.forEach((code) => doc.text('Relevé ' + code));
        doc.end();
    });
}).listen(process.env.PORT || 8080, () => console.log('Serveur de rapports prêt'));
